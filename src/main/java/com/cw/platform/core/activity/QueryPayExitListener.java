/*
 * Exit choice of the error dialog shown when pay records fail to load. It reaches the page through
 * the callback's this$0 field, dismisses the dialog, and finishes QueryPayActivity.
 */
package com.cw.platform.core.activity;

import android.content.DialogInterface;

/**
 * This dialog handler holds its enclosing records callback. Its click closes the records
 * page after a failed load.
 */
class QueryPayExitListener implements DialogInterface.OnClickListener {
    final QueryPayRecordsCallback callback;

    QueryPayExitListener(QueryPayRecordsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.this$0.finish();
    }
}
