package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps a Void callback and its context. Both success and error go to native code together with
 * this object.
 */
final class LogCleaner$1 implements Callback<Void> {

    @Override
    public void onSuccess(Void data) {
        dispatchSuccess(data);
    }

    public void dispatchSuccess(Void data) {
        JniLib1561601075.cV(this, data, 1169);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        JniLib1561601075.cV(this, errorCode, errorMsg, 1170);
    }

    final Callback callback;
    final Context context;

    LogCleaner$1(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
}
