/*
 * Enables or disables the given view; nothing else about it changes.
 */
package com.cw.platform.core.support;

import android.content.Context;
import android.view.View;


public class ViewUtils {
    public static void setViewState(Context context, View view, boolean enabled) {
        view.setEnabled(enabled);
    }
}
