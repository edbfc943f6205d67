/*
 * Deferred task that, once run, builds a VoucherListApi with command 320004 and the stored context
 * and callback, then sends the params map it was constructed with.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.VoucherListApi;

import java.util.Map;

final class VoucherListRequest320004 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;

    VoucherListRequest320004(Context context, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        new VoucherListApi(context, 320004, callback).request(params);
    }
}
