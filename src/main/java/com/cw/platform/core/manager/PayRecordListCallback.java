package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.PayRecordList;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps the caller's Callback. PayRecordListSuccess and PayRecordListError read callback and
 * context from it.
 */
final class PayRecordListCallback implements Callback {

    final Callback callback;
    final Context context;

    PayRecordListCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // Any value other than a PayRecordList or null throws ClassCastException at this cast.
        handleSuccess((PayRecordList) data);
    }


    public void handleSuccess(PayRecordList records) {
        JniLib1561601075.cV(this, records, 1112);
    }

    @Override
    public void onError(int errorCode, String message) {
        JniLib1561601075.cV(this, errorCode, message, 1113);
    }
}
