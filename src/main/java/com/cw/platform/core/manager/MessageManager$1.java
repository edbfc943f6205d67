package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Keeps the caller's unread-count callback and context for the runnables that deliver the count or
 * the error.
 */
final class MessageManager$1 implements Callback<Integer> {

    @Override
    public void onSuccess(Integer data) {
        dispatchSuccess(data);
    }

    public void dispatchSuccess(Integer data) {
        JniLib1561601075.cV(this, data, 1094);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        JniLib1561601075.cV(this, errorCode, errorMsg, 1095);
    }

    final Callback callback;
    final Context context;

    MessageManager$1(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
}
