package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

/**
 * Callback for an auth code request that keeps the fragment and the UserData it was created with.
 */
class PayPswDisablingFragment$2 implements Callback {

    final PayPswDisablingFragment fragment;

    final UserData userData;

    PayPswDisablingFragment$2(final PayPswDisablingFragment this$0,
                              final UserData userData) {
        this.fragment = this$0;

        this.userData = userData;
    }

    /**
     * result is cast to AuthCode; null passes through, and any other type throws
     * ClassCastException.
     */
    @Override
    public void onSuccess(final Object result) {
        onResult((AuthCode) result);
    }

    public void onResult(final AuthCode authCode) {
        JniLib1561601075.cV(this, authCode, 1719);
    }

    @Override
    public void onError(final int errCode, final String errMsg) {
        JniLib1561601075.cV(this, errCode, errMsg, 1720);
    }
}
