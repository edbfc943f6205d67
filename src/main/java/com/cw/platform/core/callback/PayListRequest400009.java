/*
 * Deferred task that, once run, builds a PayListApi with command 400009 and the stored context and
 * callback, then sends the params map it was constructed with.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.PayListApi;

import java.util.Map;

final class PayListRequest400009 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    PayListRequest400009(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new PayListApi(context,400009, callback).request(params);
    }
}
