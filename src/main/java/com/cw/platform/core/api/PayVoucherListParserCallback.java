/*
 * Receives the parsed VoucherList already typed through ParserCallback<VoucherList>, so no cast is
 * needed, and passes it to api.deliver unchanged; the api given to the constructor is kept for the
 * object's whole life.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.VoucherList;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one PayVoucherListApi; successes pass through deliverPayVoucherList,
 * while errors go straight to the api's dispatchError.
 */
class PayVoucherListParserCallback implements ParserCallback<VoucherList>
{
    final PayVoucherListApi api;

    PayVoucherListParserCallback(PayVoucherListApi api)
    {
        this.api = api;
    }

    @Override
    public void onSuccess(VoucherList voucherList)
    {
        deliverPayVoucherList(voucherList);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        api.dispatchError(errorCode, errorMsg);
    }

    /**
     * Public, so a VoucherList can also be delivered without going through onSuccess.
     */
    public void deliverPayVoucherList(VoucherList voucherList)
    {
        api.deliver(voucherList);
    }
}
