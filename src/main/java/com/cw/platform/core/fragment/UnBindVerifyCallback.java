package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Callback tied to one UnBindFragment whose success result carries no value.
 */
class UnBindVerifyCallback implements Callback {

    final UnBindFragment fragment;

    UnBindVerifyCallback(UnBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // Casting to Void means only a null result gets through; a non-null result throws
        // ClassCastException.
        handleResult((Void) result);
    }

    public void handleResult(Void result) {
        JniLib1561601075.cV(this, result, 1887);
    }

    @Override
    public void onError(int rspCode, String errorMsg) {
        JniLib1561601075.cV(this, rspCode, errorMsg, 1888);
    }
    
}
