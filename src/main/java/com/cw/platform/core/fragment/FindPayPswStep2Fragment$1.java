package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Result handler for a request with no success payload. It holds the owning fragment for as long
 * as the callback lives.
 */
class FindPayPswStep2Fragment$1 implements Callback<Void> {
    final FindPayPswStep2Fragment fragment;

    FindPayPswStep2Fragment$1(FindPayPswStep2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void result) {
        JniLib1561601075.cV(this, result, 1549);
    }

    @Override
    public void onError(int code, String message) {
        JniLib1561601075.cV(this, code, message, 1550);
    }
}
