/*
 * Shows a toast of the stored message when run, long or short depending on isLong, using the
 * application context. ToastUtil posts it to the main thread's looper.
 */
package com.cw.platform.common.util;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final Context context;
    final String message;
    final boolean isLong;

    ToastRunnable(Context context, String message, boolean isLong) {
        this.context = context;
        this.message = message;
        this.isLong = isLong;
    }

    @Override
    public void run() {
        Toast.makeText(context.getApplicationContext(), message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
