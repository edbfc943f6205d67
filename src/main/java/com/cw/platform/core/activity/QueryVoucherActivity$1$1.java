package com.cw.platform.core.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * This dialog handler holds its enclosing voucher callback in this$1, which native code reaches
 * under index 670.
 */
class QueryVoucherActivity$1$1 implements DialogInterface.OnClickListener {
    final QueryVoucherActivity$1 this$1;

    QueryVoucherActivity$1$1(QueryVoucherActivity$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1561601075.cV(this, dialog, which, 670);
    }
}
