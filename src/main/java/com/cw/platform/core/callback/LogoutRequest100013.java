/*
 * Deferred task that, once run, builds a LogoutApi with command 100013 and the stored context and
 * callback, then sends the params map it was constructed with.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.LogoutApi;

import java.util.Map;

final class LogoutRequest100013 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    LogoutRequest100013(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new LogoutApi(context,100013, callback).request(params);
    }
}
