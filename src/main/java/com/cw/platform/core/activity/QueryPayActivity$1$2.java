package com.cw.platform.core.activity;

import android.content.DialogInterface;

/**
 * This is the second dialog handler of the same callback. Its click loads the records again.
 */
class QueryPayActivity$1$2 implements DialogInterface.OnClickListener {
    final QueryPayRecordsCallback this$1;

    QueryPayActivity$1$2(QueryPayRecordsCallback this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        QueryPayActivity.loadRecords(this$1.this$0);
    }
}
