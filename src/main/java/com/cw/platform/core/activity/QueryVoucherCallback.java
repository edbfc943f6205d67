/*
 * Receives the voucher query result for QueryVoucherActivity. On success it hides the loading view
 * and passes the VoucherGroups to the activity's static handleVouchers. On failure it hides
 * loading and offers exit or retry. Both listeners keep this callback and reach the page through
 * this$0.
 */
package com.cw.platform.core.activity;

import com.cw.platform.core.bean.VoucherGroups;
import com.cw.platform.core.callback.Callback;

class QueryVoucherCallback implements Callback {
    /**
     * The page this callback reports to. The exit and retry listeners read it through this field.
     */
    final QueryVoucherActivity this$0;

    QueryVoucherCallback(QueryVoucherActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a VoucherGroups throws ClassCastException here. A null result
        // passes through to handleVouchers.
        handleVouchers((VoucherGroups) result);
    }

    public void handleVouchers(VoucherGroups result)
    {
        this$0.hideLoading();
        QueryVoucherActivity.handleVouchers(this$0, result);
    }

    @Override
    public void onError(int errorCode, String error) {
        this$0.hideLoading();
        // The user either leaves the page or asks for the vouchers again.
        this$0.showChoiceDialog(error, this$0.getString("cw_exit"), new QueryVoucherExitListener(this),
                this$0.getString("cw_retry"), new QueryVoucherRetryListener(this));
    }
}
