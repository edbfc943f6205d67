/*
 * Adapter for a request whose result is BirthdayInfo. Each outcome is posted through
 * AppContextHolder.runOnUiThread as StatusSuccessTask or StatusErrorTask, and that task calls the
 * caller's callback.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.BirthdayInfo;
import com.cw.platform.core.callback.Callback;

/**
 * Holds the context and the caller's callback for the runnables that later deliver the success or
 * the error.
 */
final class StatusCallback implements Callback<BirthdayInfo> {

    final Context context;
    final Callback callback;

    StatusCallback(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BirthdayInfo data) {
        dispatchSuccess(data);
    }

    public void dispatchSuccess(BirthdayInfo data) {
        // data is not handed to StatusSuccessTask, so the caller's success never carries the
        // BirthdayInfo.
        AppContextHolder.runOnUiThread(new StatusSuccessTask(this));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppContextHolder.runOnUiThread(new StatusErrorTask(this, errorCode, errorMsg));
    }
}
