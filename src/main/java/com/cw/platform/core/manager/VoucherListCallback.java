/*
 * Adapts the untyped answer of SdkApi.fetchDetail in PayManager.queryVoucherList to the caller's
 * Callback<VoucherList>. Both outcomes are posted as runnables through
 * AppContextHolder.runOnUiThread.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.VoucherList;
import com.cw.platform.core.callback.Callback;

final class VoucherListCallback implements Callback {

    final Callback callback;
    final Context context;

    VoucherListCallback(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        // Null passes the cast; any value other than a VoucherList throws ClassCastException
        // before anything is posted.
        handleSuccess((VoucherList) data);
    }


    public void handleSuccess(VoucherList list) {
        AppContextHolder.runOnUiThread(new VoucherListSuccess(this, list));
    }

    @Override
    public void onError(int errorCode, String message) {
        AppContextHolder.runOnUiThread(new VoucherListError(this, errorCode, message));
    }
}
