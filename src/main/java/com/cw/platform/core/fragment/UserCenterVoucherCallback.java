/*
 * Passes the result of a voucher summary query to the user center page. A non-null VoucherSummary
 * goes to showVoucherSummary, and null is ignored. An error is logged under the UserCenterFragment
 * tag with its code and message.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.VoucherSummary;
import com.cw.platform.core.callback.Callback;

/**
 * Callback for a VoucherSummary query. The cast in onSuccess accepts null, but any other result
 * type throws ClassCastException there.
 */
class UserCenterVoucherCallback implements Callback {
    final  UserCenterFragment fragment;

    UserCenterVoucherCallback(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        handleQueryResult((VoucherSummary) result);
    }

    public void handleQueryResult(VoucherSummary result) {
        // A null success leaves the voucher line unchanged, the same as an error.
        if (result != null) {
            fragment.showVoucherSummary(result);
        }
    }

    @Override
    public void onError(int code, String errorMsg) {
        // The voucher line keeps its last text when the query fails.
        LogUtils.warn(LogUtils.makeTag("UserCenterFragment"), "voucher query failed: %d %s", code, errorMsg);
    }
}
