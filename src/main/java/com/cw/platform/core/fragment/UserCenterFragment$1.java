package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.callback.Callback;

/**
 * Callback for an EcoinInfo request. onSuccess casts before the native body runs, so any other
 * non-null result type throws ClassCastException.
 */
class UserCenterFragment$1 implements Callback {
    final  UserCenterFragment fragment;

    UserCenterFragment$1(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        handleActionResult((EcoinInfo) result);
    }

    public void handleActionResult(EcoinInfo result) {
        JniLib1561601075.cV(this, result, 1924);
    }

    @Override
    public void onError(int code, String errorMsg) {
        JniLib1561601075.cV(this, code, errorMsg, 1925);
    }
}
