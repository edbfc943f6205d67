package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Callback with no success payload. Errors arrive as an integer code plus a message.
 */
class FindPswFragment$4 implements Callback<Void> {
    final FindPswFragment fragment;

    FindPswFragment$4(FindPswFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void result) {
        JniLib1561601075.cV(this, result, 1576);
    }

    @Override
    public void onError(int code, String message) {
        JniLib1561601075.cV(this, code, message, 1577);
    }
}
