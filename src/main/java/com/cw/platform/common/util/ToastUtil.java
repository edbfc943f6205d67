package com.cw.platform.common.util;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;

public class ToastUtil {

    /**
     * The boolean selects the toast length that ToastRunnable maps to LENGTH_LONG or LENGTH_SHORT.
     */
    public static void show(final Context context, final String message, final boolean isLongToast) {
        JniLib1561601075.cV(context, message, isLongToast, 80);
    }

    public static void showShort(final Context context, final String message) {
        showWithDuration(context, message, true);
    }

    private static void showWithDuration(final Context context, final String message, final boolean isLongToast) {
        JniLib1561601075.cV(context, message, isLongToast, 81);
    }
}
