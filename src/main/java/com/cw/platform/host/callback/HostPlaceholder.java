/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.cw.platform.host.callback;

public class HostPlaceholder {
}
