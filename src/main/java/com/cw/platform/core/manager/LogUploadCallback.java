/*
 * Wrapper for log uploads that forwards success and error to an optional caller callback; with a
 * null callback both outcomes are dropped. Unlike the other wrappers here, it does not post to the
 * UI thread and forwards on the calling thread.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.callback.Callback;

/**
 * Wraps a Void callback and its context. Both success and error are handed on when a callback
 * was given.
 */
final class LogUploadCallback implements Callback<Void> {

    @Override
    public void onSuccess(Void data) {
        dispatchSuccess(data);
    }

    public void dispatchSuccess(Void data) {
        // Log uploads are often sent without a callback.
        if (null != callback) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (null != callback) {
            callback.onError(errorCode, errorMsg);
        }
    }

    final Callback callback;
    final Context context;

    LogUploadCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
}
