package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.CashierData;
import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.callback.Callback;

/**
 * Keeps orderId and CashierData along with the caller's callback. EcoinQueryCallback reaches
 * callback and context through this object.
 */
final class SubmitWithIdCallback implements Callback {

    final Context context;
    final String orderId;
    final CashierData info;
    final Callback callback;


    SubmitWithIdCallback(Context context, String orderId, CashierData info,
            Callback callback) {
        this.context = context;
        this.orderId = orderId;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // Anything other than a PaymentRequest or null throws ClassCastException before reaching
        // the bridge.
        handleSuccess((PaymentRequest) data);
    }


    public void handleSuccess(PaymentRequest request) {
        JniLib1561601075.cV(this, request, 1133);
    }

    @Override
    public void onError(int errorCode, String message) {
        JniLib1561601075.cV(this, errorCode, message, 1134);
    }
}
