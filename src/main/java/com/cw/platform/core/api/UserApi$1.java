package com.cw.platform.core.api;

import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Unlike the other API callbacks, success goes straight to the api's deliver with no separate
 * handler method.
 */
class UserApi$1 implements ParserCallback<UserData>
{
    final UserApi this$0;

    UserApi$1(UserApi userapi)
    {
        this$0 = userapi;
    }

    @Override
    public void onSuccess(UserData userData)
    {
        this$0.deliver(userData);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        this$0.dispatchError(errorCode, errorMsg);
    }
}
