/*
 * Typed as ParserCallback<Integer>, so the unread count arrives boxed and is forwarded to the one
 * api fixed at construction.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one UnreadMessageCountApi; successes pass through deliverUnreadCount,
 * while errors go straight to the api's dispatchError.
 */
class UnreadMessageCountParserCallback implements ParserCallback<Integer>
{
    final UnreadMessageCountApi api;

    UnreadMessageCountParserCallback(UnreadMessageCountApi api)
    {
        this.api = api;
    }

    @Override
    public void onSuccess(Integer unreadCount)
    {
        deliverUnreadCount(unreadCount);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        api.dispatchError(errorCode, errorMsg);
    }

    /**
     * Passes the Integer on as is; nothing here unboxes it, so a null count reaches api.deliver as
     * null.
     */
    public void deliverUnreadCount(Integer integer)
    {
        api.deliver(integer);
    }
}
