package com.cw.platform.core.api;

import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one UnreadMessageCountApi; successes pass through deliverUnreadCount,
 * while errors go straight to the api's dispatchError.
 */
class UnreadMessageCountApi$1 implements ParserCallback<Integer>
{
    final UnreadMessageCountApi this$0;

    UnreadMessageCountApi$1(UnreadMessageCountApi unreadmessagecountapi)
    {
        this$0 = unreadmessagecountapi;
    }

    @Override
    public void onSuccess(Integer unreadCount)
    {
        deliverUnreadCount(unreadCount);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        this$0.dispatchError(errorCode, errorMsg);
    }

    public void deliverUnreadCount(Integer integer)
    {
        this$0.deliver(integer);
    }
}
