/*
 * Deferred task that, once run, builds a PayRecordApi with command 100017 and the stored context
 * and callback, then sends the params map it was constructed with, unchanged.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.PayRecordApi;

import java.util.Map;

final class PayRecordRequest100017 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    PayRecordRequest100017(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }


    @Override
    public void run() {
        new PayRecordApi(context,100017,callback).request(params);
    }
}
