/*
 * Deferred task that, once run, builds a RegisterApi with command 420001 and the stored context
 * and callback, then sends the params map it was constructed with.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.RegisterApi;

import java.util.Map;

final class RegisterRequest420001 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    RegisterRequest420001(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new RegisterApi(context,420001,callback).request(params);
    }
}
