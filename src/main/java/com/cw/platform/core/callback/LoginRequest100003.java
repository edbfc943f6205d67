/*
 * Deferred task that, once run, builds a LoginApi with command 100003, the stored context, the
 * caller-chosen flag and the callback, then sends the params map it holds.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.LoginApi;

import java.util.Map;

final class LoginRequest100003 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;
    final boolean flag;

    LoginRequest100003(Context context, boolean flag,Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
        this.flag = flag;
    }

    @Override
    public void run() {
        new LoginApi(context,100003, flag, callback).request(params);
    }
}
