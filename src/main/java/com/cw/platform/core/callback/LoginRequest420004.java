/*
 * Deferred task that, once run, builds a LoginApi with command 420004, the stored context, the
 * caller-chosen flag and the callback, then sends the params map it holds.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.LoginApi;

import java.util.Map;

final class LoginRequest420004 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;
    final boolean flag;

    LoginRequest420004(Context context, boolean flag, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
        this.flag = flag;
    }

    @Override
    public void run() {
        new LoginApi(context,420004, flag, callback).request(params);
    }
}
