package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.PaymentInfo;
import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.callback.Callback;

/**
 * Besides context and callback, this also keeps the PaymentInfo it was built for.
 * SubmitPaymentError reads only callback and context.
 */
final class SubmitPaymentCallback implements Callback {

    final Context context;
    final PaymentInfo info;
    final Callback callback;

    SubmitPaymentCallback(Context context, PaymentInfo info, Callback callback) {
        this.context = context;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // A value that is not a PaymentRequest and not null throws ClassCastException here.
        handleSuccess((PaymentRequest) data);
    }


    public void handleSuccess(PaymentRequest request) {
        // The new order number is kept in the payment info before the caller hears of it.
        if (null != request) {
            info.setOrderNum(request.getOrderNum());
        }
        AppContextHolder.runOnUiThread(new PaymentRequestSuccess(new PaymentRequestCallback(callback, context), request));
    }

    @Override
    public void onError(int errorCode, String message) {
        AppContextHolder.runOnUiThread(new SubmitPaymentError(this, errorCode, message));
    }
}
