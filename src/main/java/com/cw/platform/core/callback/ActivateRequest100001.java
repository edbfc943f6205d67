/*
 * Deferred task that, once run, builds an ActivateApi with command 100001 and the stored context
 * and callback, then sends the params map it was constructed with.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.ActivateApi;

import java.util.Map;

final class ActivateRequest100001 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    ActivateRequest100001(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new ActivateApi(context,100001, callback).request(params);
    }
}
