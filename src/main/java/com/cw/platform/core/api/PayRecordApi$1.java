package com.cw.platform.core.api;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.PayRecordList;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one PayRecordApi; successes pass through deliverPayRecord, while errors
 * go straight to the native call.
 */
class PayRecordApi$1 implements ParserCallback<PayRecordList>
{
    final PayRecordApi this$0;

    PayRecordApi$1(PayRecordApi payrecordapi)
    {
        this$0 = payrecordapi;
    }

    @Override
    public void onSuccess(PayRecordList payRecord)
    {
        deliverPayRecord(payRecord);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        JniLib1561601075.cV(this, errorCode, errorMsg, 868);
    }

    public void deliverPayRecord(PayRecordList payrecordlist)
    {
        JniLib1561601075.cV(this, payrecordlist, 867);
    }
}
