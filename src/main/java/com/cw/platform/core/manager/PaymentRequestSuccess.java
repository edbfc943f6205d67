/*
 * Gives the caller's onSuccess the PaymentRequest unchanged; it can be null, since
 * SubmitPaymentCallback posts even a null request.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.PaymentRequest;

class PaymentRequestSuccess implements Runnable {

    final PaymentRequestCallback outer;
    final PaymentRequest request;

    PaymentRequestSuccess(PaymentRequestCallback outer, PaymentRequest request) {
        this.outer = outer;
        this.request = request;
    }


    @Override
    public void run() {
        outer.callback.onSuccess(request);
    }
}
