/*
 * Receives the pay-record query result for QueryPayActivity. On success it hides the loading view
 * and hands the PayRecordList to onRecordsLoaded. On failure it hides loading and shows a
 * two-choice dialog. The exit and retry listeners of that dialog both keep this callback and reach
 * the activity through this$0.
 */
package com.cw.platform.core.activity;

import com.cw.platform.core.bean.PayRecordList;
import com.cw.platform.core.callback.Callback;

class QueryPayRecordsCallback implements Callback {
    /**
     * The page this callback reports to. The dialog listeners built in onError read it through
     * this field.
     */
    final QueryPayActivity this$0;

    QueryPayRecordsCallback(QueryPayActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(Object result) {
        // A non-PayRecordList result throws ClassCastException here. A null result passes the cast
        // and reaches handleRecords as null.
        handleRecords((PayRecordList) result);
    }

    public void handleRecords(PayRecordList result) {
        this$0.hideLoading();
        QueryPayActivity.onRecordsLoaded(this$0, result);
    }

    @Override
    public void onError(int errorCode, String error) {
        this$0.hideLoading();
        // The user either leaves the page or asks for the records again.
        this$0.showChoiceDialog(error, this$0.getString("cw_exit"), new QueryPayExitListener(this),
                this$0.getString("cw_retry"), new QueryPayRetryListener(this));
    }
}
