/*
 * Adapts the untyped answer of SdkApi.fetchAnnouncement in PayManager.queryVouchers to the
 * caller's Callback<VoucherGroups>. Success and error each become a runnable handed to
 * AppContextHolder.runOnUiThread, and each runnable reaches back to this object for the callback
 * and the context.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.VoucherGroups;
import com.cw.platform.core.callback.Callback;

final class VoucherGroupsCallback implements Callback {

    final Callback callback;
    final Context context;

    VoucherGroupsCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // Any non-VoucherGroups, non-null value throws ClassCastException before it is handled.
        handleSuccess((VoucherGroups) data);
    }


    public void handleSuccess(VoucherGroups groups) {
        // The groups are passed as received, null included.
        AppContextHolder.runOnUiThread(new VoucherGroupsSuccess(this, groups));
    }

    @Override
    public void onError(int errorCode, String message) {
        AppContextHolder.runOnUiThread(new VoucherGroupsError(this, errorCode, message));
    }
}
