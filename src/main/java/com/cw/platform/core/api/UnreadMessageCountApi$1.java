package com.cw.platform.core.api;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one UnreadMessageCountApi; successes pass through deliverUnreadCount,
 * while errors go straight to the native call.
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
        JniLib1561601075.cV(this, errorCode, errorMsg, 880);
    }

    public void deliverUnreadCount(Integer integer)
    {
        JniLib1561601075.cV(this, integer, 879);
    }
}
