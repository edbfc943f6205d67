package com.cw.platform.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;


public class ToastUtil {

    /**
     * The boolean selects the toast length that ToastRunnable maps to LENGTH_LONG or LENGTH_SHORT.
     */
    public static void show(final Context context, final String message, final boolean isLongToast) {
        showWithDuration(context, message, isLongToast);
    }

    public static void showShort(final Context context, final String message) {
        showWithDuration(context, message, false);
    }

    private static void showWithDuration(final Context context, final String message, final boolean isLongToast) {
        // Posted to the main thread, so a toast may be asked for from any thread.
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(context, message, isLongToast));
    }
}
