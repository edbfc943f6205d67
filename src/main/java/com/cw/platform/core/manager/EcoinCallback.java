/*
 * Adapts the untyped answer of SdkApi.fetchSettings to the caller's Callback<EcoinInfo>. Both
 * success and error are wrapped in runnables and handed to AppContextHolder.runOnUiThread, not
 * passed to the caller directly.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.callback.Callback;

final class EcoinCallback implements Callback {

    final Callback callback;
    final Context context;

    EcoinCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // Null passes this cast; any other non-EcoinInfo value throws ClassCastException here, and
        // nothing is posted.
        handleSuccess((EcoinInfo) data);
    }


    public void handleSuccess(EcoinInfo ecoinInfo) {
        AppContextHolder.runOnUiThread(new EcoinSuccess(this, ecoinInfo));
    }

    @Override
    public void onError(int errorCode, String message) {
        AppContextHolder.runOnUiThread(new EcoinError(this, errorCode, message));
    }
}
