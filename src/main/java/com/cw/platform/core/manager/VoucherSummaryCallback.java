package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.VoucherSummary;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps the caller's Callback. VoucherSummarySuccess and VoucherSummaryError read its callback and
 * context.
 */
final class VoucherSummaryCallback implements Callback {

    final Callback callback;
    final Context context;

    VoucherSummaryCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // Any non-VoucherSummary, non-null value throws ClassCastException at this cast.
        handleSuccess((VoucherSummary) data);
    }


    public void handleSuccess(VoucherSummary summary) {
        JniLib1561601075.cV(this, summary, 1122);
    }

    @Override
    public void onError(int errorCode, String message) {
        JniLib1561601075.cV(this, errorCode, message, 1123);
    }
}
