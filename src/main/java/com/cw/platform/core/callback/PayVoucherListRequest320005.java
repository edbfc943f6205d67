/*
 * Deferred task that, once run, builds a PayVoucherListApi with command 320005 and the stored
 * context and callback, then sends the params map it was constructed with, unchanged.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.PayVoucherListApi;

import java.util.Map;

final class PayVoucherListRequest320005 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    PayVoucherListRequest320005(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new PayVoucherListApi(context,320005, callback).request(params);
    }
}
