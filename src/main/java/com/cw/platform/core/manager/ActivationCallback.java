/*
 * Moves the outcome of a ShareContent request onto the UI thread. Success and error each wrap
 * their data in a task posted through AppContextHolder. That task calls the stored callback, and
 * an empty error message is replaced by a lookup text.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.ShareContent;
import com.cw.platform.core.callback.Callback;

/**
 * Both fields are final and set once in the constructor. The runnables that deliver the
 * ShareContent or the error read them later.
 */
final class ActivationCallback implements Callback<ShareContent> {

    @Override
    public void onSuccess(ShareContent data) {
        // Success goes through dispatchSuccess so that it is posted to the UI thread just like the
        // error.
        dispatchSuccess(data);
    }

    public void dispatchSuccess(ShareContent data) {
        AppContextHolder.runOnUiThread(new ActivationSuccessTask(this, data));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppContextHolder.runOnUiThread(new ActivationErrorTask(this, errorCode, errorMsg));
    }

    final Callback callback;
    final Context context;

    ActivationCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
}
