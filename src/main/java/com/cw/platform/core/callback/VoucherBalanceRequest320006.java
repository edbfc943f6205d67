/*
 * Deferred task that, once run, builds a VoucherBalanceApi with command 320006 and the stored
 * context and callback, then sends the params map it was constructed with, unchanged.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.VoucherBalanceApi;

import java.util.Map;

final class VoucherBalanceRequest320006 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    VoucherBalanceRequest320006(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new VoucherBalanceApi(context,320006, callback).request(params);
    }
}
