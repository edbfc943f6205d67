/*
 * Deferred task that, once run, builds an EcoinBalanceApi with command 300006 and the stored
 * context and callback, then sends the params map it was constructed with.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.EcoinBalanceApi;

import java.util.Map;

final class EcoinBalanceRequest300006 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    EcoinBalanceRequest300006(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new EcoinBalanceApi(context,300006, callback).request(params);
    }
}
