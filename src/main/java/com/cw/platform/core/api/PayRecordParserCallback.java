/*
 * Receives the parsed PayRecordList already typed through ParserCallback<PayRecordList>, so no
 * cast is needed, and hands it on unchanged; the one api given to the constructor gets every
 * success and every error.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.PayRecordList;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one PayRecordApi; successes pass through deliverPayRecord, while errors
 * go straight to the api's dispatchError.
 */
class PayRecordParserCallback implements ParserCallback<PayRecordList>
{
    final PayRecordApi api;

    PayRecordParserCallback(PayRecordApi api)
    {
        this.api = api;
    }

    @Override
    public void onSuccess(PayRecordList payRecord)
    {
        deliverPayRecord(payRecord);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        api.dispatchError(errorCode, errorMsg);
    }

    /**
     * Public, so a record list can also be delivered without going through onSuccess.
     */
    public void deliverPayRecord(PayRecordList payrecordlist)
    {
        api.deliver(payrecordlist);
    }
}
