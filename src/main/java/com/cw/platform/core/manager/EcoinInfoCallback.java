package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps the caller's Callback. EcoinInfoSuccess and EcoinInfoError read its callback and context.
 */
final class EcoinInfoCallback implements Callback {

    final Callback callback;
    final Context context;

    EcoinInfoCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // A value that is not EcoinInfo and not null throws ClassCastException here.
        handleSuccess((EcoinInfo) data);
    }


    public void handleSuccess(EcoinInfo ecoinInfo) {
        JniLib1561601075.cV(this, ecoinInfo, 1135);
    }

    @Override
    public void onError(int errorCode, String message) {
        JniLib1561601075.cV(this, errorCode, message, 1136);
    }
}
