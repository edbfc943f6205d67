/*
 * Retry choice of the pay-records error dialog. It dismisses the dialog and calls
 * QueryPayActivity.loadRecords on the callback's activity, which runs the query again while the
 * page stays open.
 */
package com.cw.platform.core.activity;

import android.content.DialogInterface;

/**
 * This is the second dialog handler of the same callback. Its click loads the records again.
 */
class QueryPayRetryListener implements DialogInterface.OnClickListener {
    final QueryPayRecordsCallback callback;

    QueryPayRetryListener(QueryPayRecordsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        QueryPayActivity.loadRecords(callback.this$0);
    }
}
