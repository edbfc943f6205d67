/*
 * Hands the typed UserData from a successful parse to the one UserApi it was built with, and
 * routes an error's code and message to that api's dispatchError.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Unlike the other API callbacks, success goes straight to the api's deliver with no separate
 * handler method.
 */
class UserParserCallback implements ParserCallback<UserData>
{
    final UserApi api;

    UserParserCallback(UserApi api)
    {
        this.api = api;
    }

    @Override
    public void onSuccess(UserData userData)
    {
        api.deliver(userData);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        api.dispatchError(errorCode, errorMsg);
    }
}
