package com.cw.platform.core.activity;

import android.content.DialogInterface;

/**
 * This is the second dialog handler of the same callback. Its click loads the vouchers again.
 */
class QueryVoucherActivity$1$2 implements DialogInterface.OnClickListener {
    final QueryVoucherCallback this$1;

    QueryVoucherActivity$1$2(QueryVoucherCallback this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        QueryVoucherActivity.loadVouchers(this$1.this$0);
    }
}
