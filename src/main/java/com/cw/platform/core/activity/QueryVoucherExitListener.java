/*
 * Exit choice of the voucher error dialog. Through the callback's this$0 it dismisses the dialog
 * and finishes QueryVoucherActivity, leaving the page without loading again.
 */
package com.cw.platform.core.activity;

import android.content.DialogInterface;

/**
 * This dialog handler holds its enclosing voucher callback. Its click closes the voucher
 * page after a failed load.
 */
class QueryVoucherExitListener implements DialogInterface.OnClickListener {
    final QueryVoucherCallback callback;

    QueryVoucherExitListener(QueryVoucherCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.this$0.finish();
    }
}
