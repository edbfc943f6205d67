/*
 * Deferred task that, once run, builds a UserRegisterApi with command 100002 and the stored
 * context and callback, then sends the params map it was constructed with.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.UserRegisterApi;

import java.util.Map;

final class UserRegisterRequest100002 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    UserRegisterRequest100002(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new UserRegisterApi(context,100002, callback).request(params);
    }
}
