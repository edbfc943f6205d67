/*
 * Adapts the untyped answer of SdkApi.fetchGameList in PayManager.queryPaySumList to the caller's
 * Callback<VoucherSummary>. Success and error are both posted as runnables through
 * AppContextHolder.runOnUiThread.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.VoucherSummary;
import com.cw.platform.core.callback.Callback;

final class SummaryCallback implements Callback {

    final Callback callback;
    final Context context;

    SummaryCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // Null passes the cast; any other non-VoucherSummary value throws ClassCastException
        // before anything is posted.
        handleSuccess((VoucherSummary) data);
    }


    public void handleSuccess(VoucherSummary summary) {
        AppContextHolder.runOnUiThread(new SummarySuccess(this, summary));
    }

    @Override
    public void onError(int errorCode, String message) {
        AppContextHolder.runOnUiThread(new SummaryError(this, errorCode, message));
    }
}
