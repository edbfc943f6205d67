/*
 * Runnable that runs the two LogCleaner upload passes one after the other, on whatever thread
 * executes it, using the context captured at construction.
 */
package com.cw.platform.core.manager;

import android.content.Context;

final class LogUploadTask implements Runnable {

    final Context context;

    LogUploadTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Error files are handled before pending files. Each step checks storage permission on its
        // own.
        LogCleaner.uploadErrorFiles(context);
        LogCleaner.uploadPendingFiles(context);
    }
}
