package com.cw.platform.core.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * This dialog handler holds its enclosing records callback in this$1. Native code under index 650
 * can reach the callback through it.
 */
class QueryPayActivity$1$1 implements DialogInterface.OnClickListener {
    final QueryPayActivity$1 this$1;

    QueryPayActivity$1$1(QueryPayActivity$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1561601075.cV(this, dialog, which, 650);
    }
}
