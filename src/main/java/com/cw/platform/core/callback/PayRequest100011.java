/*
 * Deferred task that, once run, reads the order number from the stored PaymentInfo, builds a
 * PayApi with command 100011, that number and the callback, then sends its params; paymentInfo
 * must be non-null.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.core.api.PayApi;
import com.cw.platform.core.bean.PaymentInfo;

import java.util.Map;

final class PayRequest100011 implements Runnable {
    final Context context;
    final Callback callback;
    final Map params;
    final PaymentInfo paymentInfo;

    PayRequest100011(Context context, PaymentInfo paymentInfo, Callback callback, Map params) {
        this.context = context;
        this.callback = callback;
        this.params = params;
        this.paymentInfo = paymentInfo;
    }

    @Override
    public void run() {
        new PayApi(context,100011,paymentInfo.getOrderNum(),callback).request(params);
    }
}
