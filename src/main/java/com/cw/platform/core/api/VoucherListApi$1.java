package com.cw.platform.core.api;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.VoucherGroups;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one VoucherListApi; successes pass through deliverVoucherList, while
 * errors go straight to the native call.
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
        JniLib1561601075.cV(this, errorCode, errorMsg, 890);
    }

    public void deliverVoucherList(VoucherGroups vouchergroups)
    {
        JniLib1561601075.cV(this, vouchergroups, 889);
    }
}
