package com.cw.platform.core.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * This is the second dialog handler of the same callback. Only its index, 671, differs.
 */
class QueryVoucherActivity$1$2 implements DialogInterface.OnClickListener {
    final QueryVoucherActivity$1 this$1;

    QueryVoucherActivity$1$2(QueryVoucherActivity$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1561601075.cV(this, dialog, which, 671);
    }
}
