package com.cw.platform.core.activity;

import android.content.DialogInterface;

/**
 * This dialog handler holds its enclosing voucher callback in this$1. Its click closes the voucher
 * page after a failed load.
 */
class QueryVoucherActivity$1$1 implements DialogInterface.OnClickListener {
    final QueryVoucherCallback this$1;

    QueryVoucherActivity$1$1(QueryVoucherCallback this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this$1.this$0.finish();
    }
}
