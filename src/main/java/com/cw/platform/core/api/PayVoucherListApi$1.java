package com.cw.platform.core.api;

import com.cw.platform.core.bean.VoucherList;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one PayVoucherListApi; successes pass through deliverPayVoucherList,
 * while errors go straight to the api's dispatchError.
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
        this$0.dispatchError(errorCode, errorMsg);
    }

    public void deliverPayVoucherList(VoucherList voucherList)
    {
        this$0.deliver(voucherList);
    }
}
