package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.CashierData;
import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.callback.Callback;

/**
 * Besides context and callback, this also keeps the CashierData it was built for.
 * SubmitPaymentError reads only callback and context.
 */
final class SubmitPaymentCallback implements Callback {

    final Context context;
    final CashierData info;
    final Callback callback;

    SubmitPaymentCallback(Context context, CashierData info, Callback callback) {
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
        JniLib1561601075.cV(this, request, 1120);
    }

    @Override
    public void onError(int errorCode, String message) {
        JniLib1561601075.cV(this, errorCode, message, 1121);
    }
}
