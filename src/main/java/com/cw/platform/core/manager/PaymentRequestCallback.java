/*
 * Adapts an untyped PaymentRequest answer to the caller's callback and posts each outcome through
 * AppContextHolder.runOnUiThread. SubmitPaymentCallback.handleSuccess builds one of these to carry
 * its callback and context into PaymentRequestSuccess.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.callback.Callback;

final class PaymentRequestCallback implements Callback {

    final Callback callback;
    final Context context;

    PaymentRequestCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // Null passes this cast; any value that is not a PaymentRequest throws ClassCastException.
        handleSuccess((PaymentRequest) data);
    }


    public void handleSuccess(PaymentRequest request) {
        AppContextHolder.runOnUiThread(new PaymentRequestSuccess(this, request));
    }

    @Override
    public void onError(int errorCode, String message) {
        AppContextHolder.runOnUiThread(new PaymentRequestError(this, errorCode, message));
    }
}
