package com.cw.platform.core.manager;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.callback.Callback;

/**
 * Has no callback of its own. EcoinQuerySuccess and EcoinQueryError deliver to the caller callback
 * held by the SubmitWithIdCallback.
 */
class EcoinQueryCallback implements Callback {

    final SubmitWithIdCallback outer;

    EcoinQueryCallback(SubmitWithIdCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object data) {
        // Any non-EcoinInfo, non-null value throws ClassCastException at this cast.
        handleSuccess((EcoinInfo) data);
    }


    public void handleSuccess(EcoinInfo ecoinInfo) {
        JniLib1561601075.cV(this, ecoinInfo, 1131);
    }

    @Override
    public void onError(int errorCode, String message) {
        JniLib1561601075.cV(this, errorCode, message, 1132);
    }
}
