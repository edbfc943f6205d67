package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.callback.SdkApi;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.PaymentInfo;
import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.callback.Callback;

/**
 * Keeps orderId and PaymentInfo along with the caller's callback. EcoinQueryCallback reaches
 * callback and context through this object.
 */
final class SubmitWithIdCallback implements Callback {

    final Context context;
    final String orderId;
    final PaymentInfo info;
    final Callback callback;


    SubmitWithIdCallback(Context context, String orderId, PaymentInfo info,
            Callback callback) {
        this.context = context;
        this.orderId = orderId;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // Anything other than a PaymentRequest or null throws ClassCastException before it is handled.
        handleSuccess((PaymentRequest) data);
    }


    public void handleSuccess(PaymentRequest request) {
        // The order just made is paid with coins; orderId holds the pay password and the answer goes
        // to EcoinQueryCallback.
        SdkApi.fetchPayInfo(context, request.getOrderNum(), orderId, info.getVoucherId(), new EcoinQueryCallback(this));
    }

    @Override
    public void onError(int errorCode, String message) {
        AppContextHolder.runOnUiThread(new SubmitWithIdError(this, errorCode, message));
    }
}
