/*
 * Static helper that answers whether an activity is in portrait orientation by reading its current
 * resource configuration; it keeps no state.
 */
package com.cw.platform.common.util;

import android.app.Activity;
import android.content.res.Configuration;

public final class ScreenUtil {

    private ScreenUtil() {
        // Throwing here means even a reflective call cannot create an instance, so the class only
        // holds static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Whether the activity is shown in portrait orientation now.
     */
    public static boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
