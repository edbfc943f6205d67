package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.VoucherList;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps the caller's Callback. VoucherListSuccess and VoucherListError read its callback and
 * context.
 */
final class VoucherListCallback implements Callback {

    final Callback callback;
    final Context context;

    VoucherListCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // A value that is not a VoucherList and not null fails this cast with ClassCastException.
        handleSuccess((VoucherList) data);
    }


    public void handleSuccess(VoucherList list) {
        JniLib1561601075.cV(this, list, 1116);
    }

    @Override
    public void onError(int errorCode, String message) {
        JniLib1561601075.cV(this, errorCode, message, 1117);
    }
}
