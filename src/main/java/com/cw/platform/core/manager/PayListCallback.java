/*
 * Adapts the untyped answer of SdkApi.fetchPayList in PayManager.queryList to the caller's
 * Callback<PayListData>. Success and error each become a runnable handed to
 * AppContextHolder.runOnUiThread.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.PayListData;
import com.cw.platform.core.callback.Callback;

final class PayListCallback implements Callback {

    final Callback callback;
    final Context context;

    PayListCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // Null passes the cast, but any other non-PayListData value throws ClassCastException
        // before anything is posted.
        handleSuccess((PayListData) data);
    }


    public void handleSuccess(PayListData payList) {
        AppContextHolder.runOnUiThread(new PayListSuccess(this, payList));
    }

    @Override
    public void onError(int errorCode, String message) {
        AppContextHolder.runOnUiThread(new PayListError(this, errorCode, message));
    }
}
