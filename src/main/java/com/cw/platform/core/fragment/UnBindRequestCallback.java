package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

/**
 * Callback whose success result is an AuthCode. It carries the UserData given at construction
 * along with the fragment.
 */
class UnBindRequestCallback implements Callback {

    final UnBindFragment fragment;
    final UserData userData;

    UnBindRequestCallback(UnBindFragment fragment, UserData userData) {
        this.fragment = fragment;
        this.userData = userData;
    }

    @Override
    public void onSuccess(Object result) {
        // Any non-AuthCode result throws ClassCastException here, before handleResult runs.
        handleResult((AuthCode) result);
    }

    public void handleResult(AuthCode result) {
        JniLib1561601075.cV(this, result, 1884);
    }

    @Override
    public void onError(int rspCode, String errorMsg) {
        JniLib1561601075.cV(this, rspCode, errorMsg, 1885);
    }

}
