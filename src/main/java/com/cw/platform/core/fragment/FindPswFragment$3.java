package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.callback.Callback;

/**
 * Callback whose success result is an AuthCode. Errors arrive as an integer code plus a message.
 */
class FindPswFragment$3 implements Callback<AuthCode> {
    final FindPswFragment fragment;

    FindPswFragment$3(FindPswFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AuthCode code) {
        JniLib1561601075.cV(this, code, 1574);
    }

    @Override
    public void onError(int code, String message) {
        JniLib1561601075.cV(this, code, message, 1575);
    }
}
