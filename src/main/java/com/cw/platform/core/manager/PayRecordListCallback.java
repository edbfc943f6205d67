/*
 * Adapts the untyped answer of SdkApi.fetchNotice, used by PayManager.queryPayRecordList, to the
 * caller's Callback<PayRecordList>. Both outcomes are posted as runnables through
 * AppContextHolder.runOnUiThread.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.PayRecordList;
import com.cw.platform.core.callback.Callback;

final class PayRecordListCallback implements Callback {

    final Callback callback;
    final Context context;

    PayRecordListCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // Anything other than a PayRecordList or null throws ClassCastException here, and nothing
        // is posted.
        handleSuccess((PayRecordList) data);
    }


    public void handleSuccess(PayRecordList records) {
        AppContextHolder.runOnUiThread(new PayRecordListSuccess(this, records));
    }

    @Override
    public void onError(int errorCode, String message) {
        AppContextHolder.runOnUiThread(new PayRecordListError(this, errorCode, message));
    }
}
