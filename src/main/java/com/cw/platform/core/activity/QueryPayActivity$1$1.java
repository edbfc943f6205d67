package com.cw.platform.core.activity;

import android.content.DialogInterface;

/**
 * This dialog handler holds its enclosing records callback in this$1. Its click closes the records
 * page after a failed load.
 */
class QueryPayActivity$1$1 implements DialogInterface.OnClickListener {
    final QueryPayRecordsCallback this$1;

    QueryPayActivity$1$1(QueryPayRecordsCallback this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this$1.this$0.finish();
    }
}
