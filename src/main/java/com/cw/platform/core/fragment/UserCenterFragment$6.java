package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

class UserCenterFragment$6 implements Callback {
    final  UserCenterFragment fragment;

    UserCenterFragment$6(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // A cast to Void succeeds only for null. Any other success value throws before index 1931
        // runs.
        handleVoid((Void) result);
    }

    public void handleVoid(Void result) {
        JniLib1561601075.cV(this, result, 1931);
    }

    @Override
    public void onError(int code, String errorMsg) {
        // code and errorMsg go unchanged to index 1932.
        JniLib1561601075.cV(this, code, errorMsg, 1932);
    }
}
