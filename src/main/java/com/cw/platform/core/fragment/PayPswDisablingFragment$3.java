package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Callback whose success carries no value.
 */
class PayPswDisablingFragment$3 implements Callback {

    final PayPswDisablingFragment fragment;

    PayPswDisablingFragment$3(final PayPswDisablingFragment this$0) {

        this.fragment = this$0;

    }

    /**
     * Void has no usable instances, so result is expected to be null; any other object makes the
     * cast throw.
     */
    @Override
    public void onSuccess(final Object result) {
        onResult((Void) result);
    }

    public void onResult(final Void nResult) {
        JniLib1561601075.cV(this, nResult, 1721);
    }

    @Override
    public void onError(final int nErrCode, final String sErrMsg) {
        JniLib1561601075.cV(this, nErrCode, sErrMsg, 1722);
    }
}
