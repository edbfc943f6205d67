/*
 * Because the class is typed as ParserCallback<UserInfo>, onSuccess needs no cast; the final api
 * field, set once, receives every outcome this object sees.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.UserInfo;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one RegisterApi; successes pass through deliverRegisterData, while
 * errors go straight to the api's dispatchError.
 */
class RegisterParserCallback implements ParserCallback<UserInfo>
{
    final RegisterApi api;

    RegisterParserCallback(RegisterApi api)
    {
        this.api = api;
    }

    @Override
    public void onSuccess(UserInfo userInfo)
    {
        deliverRegisterData(userInfo);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        api.dispatchError(errorCode, errorMsg);
    }

    /**
     * Public, so a UserInfo can be handed to the api without going through onSuccess.
     */
    public void deliverRegisterData(UserInfo userinfo)
    {
        api.deliver(userinfo);
    }
}
