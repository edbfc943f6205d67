package com.cw.platform.core.api;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.VoucherSummary;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one VoucherBalanceApi; successes pass through deliverVoucherBalance,
 * while errors go straight to the native call.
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
        JniLib1561601075.cV(this, errorCode, errorMsg, 886);
    }

    public void deliverVoucherBalance(VoucherSummary vouchersummary)
    {
        JniLib1561601075.cV(this, vouchersummary, 885);
    }
}
