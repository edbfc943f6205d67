/*
 * Adapter between an init request and the caller's callback. Each outcome is wrapped in a task,
 * InitSuccessTask or InitErrorTask, and handed to AppContextHolder.runOnUiThread, so the caller's
 * callback is invoked from that task and not directly from here. The tasks read callback and
 * context from this object.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.bean.InitData;

/**
 * Same shape as ActivationCallback but for InitData. The constructor takes the callback first and the
 * context second, the reverse of StatusCallback.
 */
final class InitRequestCallback implements Callback<InitData> {

    @Override
    public void onSuccess(InitData data) {
        dispatchSuccess(data);
    }

    public void dispatchSuccess(InitData data) {
        AppContextHolder.runOnUiThread(new InitSuccessTask(this, data));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppContextHolder.runOnUiThread(new InitErrorTask(this, errorCode, errorMsg));
    }

    /**
     * Raw type, so any callback passed to the constructor is accepted.
     */
    final Callback callback;
    final Context context;

    InitRequestCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
}
