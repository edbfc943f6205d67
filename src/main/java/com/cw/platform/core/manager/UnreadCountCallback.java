/*
 * Adapter for an unread-count request. The count or the error is wrapped in UnreadCountSuccessTask
 * or UnreadCountErrorTask and posted through AppContextHolder.runOnUiThread, and those tasks call
 * the caller's callback with this object's callback and context.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.callback.Callback;

/**
 * Keeps the caller's unread-count callback and context for the runnables that deliver the count or
 * the error.
 */
final class UnreadCountCallback implements Callback<Integer> {

    @Override
    public void onSuccess(Integer data) {
        dispatchSuccess(data);
    }

    public void dispatchSuccess(Integer data) {
        // A null count is posted as null; nothing in this class unboxes it.
        AppContextHolder.runOnUiThread(new UnreadCountSuccessTask(this, data));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppContextHolder.runOnUiThread(new UnreadCountErrorTask(this, errorCode, errorMsg));
    }

    final Callback callback;
    final Context context;

    UnreadCountCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
}
