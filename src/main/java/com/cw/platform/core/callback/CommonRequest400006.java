/*
 * A Runnable that, when run, sends params to the server as request 400006 through CommonApi and
 * reports the reply to callback; context, callback and params are fixed at construction.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.CommonApi;

import java.util.Map;

final class CommonRequest400006 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    CommonRequest400006(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        // Code 400006, the exit report; the reply carries no data.
        new CommonApi(context,400006,callback).request(params);
    }
}
