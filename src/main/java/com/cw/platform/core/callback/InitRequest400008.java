/*
 * Deferred task that, once run, builds an InitApi with command 400008 and the stored context and
 * callback, then sends the params map it was constructed with.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.InitApi;

import java.util.Map;

final class InitRequest400008 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    InitRequest400008(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new InitApi(context,400008,callback).request(params);
    }
}
