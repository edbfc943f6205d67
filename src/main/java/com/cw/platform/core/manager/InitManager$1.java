package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.ShareContent;
import com.cw.platform.core.callback.Callback;

/**
 * Both fields are final and set once in the constructor. The runnables that deliver the
 * ShareContent or the error read them later.
 */
final class InitManager$1 implements Callback<ShareContent> {

    @Override
    public void onSuccess(ShareContent data) {
        dispatchSuccess(data);
    }

    public void dispatchSuccess(ShareContent data) {
        JniLib1561601075.cV(this, data, 1088);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        JniLib1561601075.cV(this, errorCode, errorMsg, 1089);
    }

    final Callback callback;
    final Context context;

    InitManager$1(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
}
