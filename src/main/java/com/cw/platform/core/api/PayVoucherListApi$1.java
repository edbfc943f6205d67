package com.cw.platform.core.api;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.VoucherList;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one PayVoucherListApi; successes pass through deliverPayVoucherList,
 * while errors go straight to the native call.
 */
class PayVoucherListApi$1 implements ParserCallback<VoucherList>
{
    final PayVoucherListApi this$0;

    PayVoucherListApi$1(PayVoucherListApi payvoucherlistapi)
    {
        this$0 = payvoucherlistapi;
    }

    @Override
    public void onSuccess(VoucherList voucherList)
    {
        deliverPayVoucherList(voucherList);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        JniLib1561601075.cV(this, errorCode, errorMsg, 871);
    }

    public void deliverPayVoucherList(VoucherList voucherList)
    {
        JniLib1561601075.cV(this, voucherList, 870);
    }
}
