/*
 * Takes a VoucherGroups already typed by ParserCallback<VoucherGroups> and passes it on unchanged;
 * the final api field, set once in the constructor, receives both successes and errors from this
 * object.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.VoucherGroups;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one VoucherListApi; successes pass through deliverVoucherList, while
 * errors go straight to the api's dispatchError.
 */
class VoucherListParserCallback implements ParserCallback<VoucherGroups>
{
    final VoucherListApi api;

    VoucherListParserCallback(VoucherListApi api)
    {
        this.api = api;
    }

    @Override
    public void onSuccess(VoucherGroups voucherGroups)
    {
        deliverVoucherList(voucherGroups);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        api.dispatchError(errorCode, errorMsg);
    }

    /**
     * Public, so the groups can be delivered without going through onSuccess.
     */
    public void deliverVoucherList(VoucherGroups vouchergroups)
    {
        api.deliver(vouchergroups);
    }
}
