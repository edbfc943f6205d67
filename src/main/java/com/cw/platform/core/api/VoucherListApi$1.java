package com.cw.platform.core.api;

import com.cw.platform.core.bean.VoucherGroups;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one VoucherListApi; successes pass through deliverVoucherList, while
 * errors go straight to the api's dispatchError.
 */
class VoucherListApi$1 implements ParserCallback<VoucherGroups>
{
    final VoucherListApi this$0;

    VoucherListApi$1(VoucherListApi voucherlistapi)
    {
        this$0 = voucherlistapi;
    }

    @Override
    public void onSuccess(VoucherGroups voucherGroups)
    {
        deliverVoucherList(voucherGroups);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        this$0.dispatchError(errorCode, errorMsg);
    }

    public void deliverVoucherList(VoucherGroups vouchergroups)
    {
        this$0.deliver(vouchergroups);
    }
}
