/*
 * Declares an empty public class with no members or behavior.
 */
package com.cw.platform.core.manager;

public class EmptyPlaceholder {
}
