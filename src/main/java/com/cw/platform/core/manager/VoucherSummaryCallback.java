/*
 * Adapts the untyped answer of SdkApi.fetchGameData, reached through
 * PayManager.queryPaySumByOrder, to the caller's Callback<VoucherSummary>. It serves both
 * queryPaySumInfo and the logging callback in queryPayResultByOrder.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.VoucherSummary;
import com.cw.platform.core.callback.Callback;

final class VoucherSummaryCallback implements Callback {

    final Callback callback;
    final Context context;

    VoucherSummaryCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // Null passes this cast; any non-VoucherSummary value throws ClassCastException.
        handleSuccess((VoucherSummary) data);
    }


    public void handleSuccess(VoucherSummary summary) {
        AppContextHolder.runOnUiThread(new VoucherSummarySuccess(this, summary));
    }

    @Override
    public void onError(int errorCode, String message) {
        AppContextHolder.runOnUiThread(new VoucherSummaryError(this, errorCode, message));
    }
}
