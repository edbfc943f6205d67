/*
 * Retry choice of the voucher error dialog. It dismisses the dialog and calls
 * QueryVoucherActivity.loadVouchers on the callback's activity, so the query runs again while the
 * page stays open.
 */
package com.cw.platform.core.activity;

import android.content.DialogInterface;

/**
 * This is the second dialog handler of the same callback. Its click loads the vouchers again.
 */
class QueryVoucherRetryListener implements DialogInterface.OnClickListener {
    final QueryVoucherCallback callback;

    QueryVoucherRetryListener(QueryVoucherCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        QueryVoucherActivity.loadVouchers(callback.this$0);
    }
}
