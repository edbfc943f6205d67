/*
 * Deferred task that, once run, builds an AppDownloadApi with command 510001 and the stored
 * context and callback, then sends the params map it was constructed with.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.AppDownloadApi;

import java.util.Map;

final class AppDownloadRequest510001 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    AppDownloadRequest510001(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new AppDownloadApi(context,510001,callback).request(params);
    }
}
