/*
 * Wraps the caller's Callback<EcoinInfo> for the pay-info query in PayManager.queryEcoinInfo. Each
 * result goes out as a runnable through AppContextHolder.runOnUiThread, and each runnable keeps
 * this object to reach the callback and the context.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.callback.Callback;

final class EcoinInfoCallback implements Callback {

    final Callback callback;
    final Context context;

    EcoinInfoCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // Only an EcoinInfo or null gets past this cast.
        handleSuccess((EcoinInfo) data);
    }


    public void handleSuccess(EcoinInfo ecoinInfo) {
        AppContextHolder.runOnUiThread(new EcoinInfoSuccess(this, ecoinInfo));
    }

    @Override
    public void onError(int errorCode, String message) {
        AppContextHolder.runOnUiThread(new EcoinInfoError(this, errorCode, message));
    }
}
