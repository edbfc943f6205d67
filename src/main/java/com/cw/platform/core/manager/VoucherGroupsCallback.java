package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.VoucherGroups;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps the caller's Callback. VoucherGroupsSuccess and VoucherGroupsError later use its callback
 * and context.
 */
final class VoucherGroupsCallback implements Callback {

    final Callback callback;
    final Context context;

    VoucherGroupsCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // Any non-VoucherGroups, non-null value throws ClassCastException before reaching the
        // bridge.
        handleSuccess((VoucherGroups) data);
    }


    public void handleSuccess(VoucherGroups groups) {
        JniLib1561601075.cV(this, groups, 1114);
    }

    @Override
    public void onError(int errorCode, String message) {
        JniLib1561601075.cV(this, errorCode, message, 1115);
    }
}
