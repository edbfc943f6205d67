/*
 * Adapts the answer to the order confirmation in PayManager.requestSurePayment to the caller's
 * Callback<Void>. Both outcomes are posted through AppContextHolder.runOnUiThread.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.callback.Callback;

final class VoidCallback implements Callback {

    final Callback callback;
    final Context context;

    VoidCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // Void cannot be instantiated by ordinary code, so only null passes this cast; any object
        // throws ClassCastException.
        handleSuccess((Void) data);
    }


    public void handleSuccess(Void result) {
        AppContextHolder.runOnUiThread(new VoidSuccess(this, result));
    }

    @Override
    public void onError(int errorCode, String message) {
        AppContextHolder.runOnUiThread(new VoidError(this, errorCode, message));
    }
}
