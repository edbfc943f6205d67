package com.cw.platform.core.api;

import com.cw.platform.core.bean.VoucherSummary;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one VoucherBalanceApi; successes pass through deliverVoucherBalance,
 * while errors go straight to the api's dispatchError.
 */
class VoucherBalanceApi$1 implements ParserCallback<VoucherSummary>
{
    final VoucherBalanceApi this$0;

    VoucherBalanceApi$1(VoucherBalanceApi voucherbalanceapi)
    {
        this$0 = voucherbalanceapi;
    }

    @Override
    public void onSuccess(VoucherSummary voucherSummary)
    {
        deliverVoucherBalance(voucherSummary);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        this$0.dispatchError(errorCode, errorMsg);
    }

    public void deliverVoucherBalance(VoucherSummary vouchersummary)
    {
        this$0.deliver(vouchersummary);
    }
}
