/*
 * Deferred task that, once run, builds a LoginApi with command 420002, a fixed false flag and the
 * stored callback, then sends the params map it holds.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.LoginApi;

import java.util.Map;

final class LoginRequest420002 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    LoginRequest420002(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new LoginApi(context,420002,false,callback).request(params);
    }
}
