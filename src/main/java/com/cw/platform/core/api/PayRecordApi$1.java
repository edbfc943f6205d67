package com.cw.platform.core.api;

import com.cw.platform.core.bean.PayRecordList;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one PayRecordApi; successes pass through deliverPayRecord, while errors
 * go straight to the api's dispatchError.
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
        this$0.dispatchError(errorCode, errorMsg);
    }

    public void deliverPayRecord(PayRecordList payrecordlist)
    {
        this$0.deliver(payrecordlist);
    }
}
