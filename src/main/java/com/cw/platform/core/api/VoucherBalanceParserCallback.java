/*
 * Receives a typed VoucherSummary through ParserCallback<VoucherSummary>, so no cast is needed,
 * and forwards it unchanged; every success and error from this object reaches the same api, which
 * the final field keeps.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.VoucherSummary;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one VoucherBalanceApi; successes pass through deliverVoucherBalance,
 * while errors go straight to the api's dispatchError.
 */
class VoucherBalanceParserCallback implements ParserCallback<VoucherSummary>
{
    final VoucherBalanceApi api;

    VoucherBalanceParserCallback(VoucherBalanceApi api)
    {
        this.api = api;
    }

    @Override
    public void onSuccess(VoucherSummary voucherSummary)
    {
        deliverVoucherBalance(voucherSummary);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        api.dispatchError(errorCode, errorMsg);
    }

    /**
     * Public, so a summary can also be delivered without passing through onSuccess.
     */
    public void deliverVoucherBalance(VoucherSummary vouchersummary)
    {
        api.deliver(vouchersummary);
    }
}
