package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps a Callback<Void>. VoidSuccess and VoidError read its callback and context.
 */
final class VoidCallback implements Callback {

    final Callback callback;
    final Context context;

    VoidCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // Only null passes this Void cast. Any other success value throws ClassCastException.
        handleSuccess((Void) data);
    }


    public void handleSuccess(Void result) {
        JniLib1561601075.cV(this, result, 1127);
    }

    @Override
    public void onError(int errorCode, String message) {
        JniLib1561601075.cV(this, errorCode, message, 1128);
    }
}
