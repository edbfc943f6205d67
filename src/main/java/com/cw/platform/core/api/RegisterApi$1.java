package com.cw.platform.core.api;

import com.cw.platform.core.bean.UserInfo;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one RegisterApi; successes pass through deliverRegisterData, while
 * errors go straight to the api's dispatchError.
 */
class RegisterApi$1 implements ParserCallback<UserInfo>
{
    final RegisterApi this$0;

    RegisterApi$1(RegisterApi registerapi)
    {
        this$0 = registerapi;
    }

    @Override
    public void onSuccess(UserInfo userInfo)
    {
        deliverRegisterData(userInfo);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        this$0.dispatchError(errorCode, errorMsg);
    }

    public void deliverRegisterData(UserInfo userinfo)
    {
        this$0.deliver(userinfo);
    }
}
