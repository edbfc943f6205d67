package com.cw.platform.core.api;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.UserInfo;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Parser callback tied to one RegisterApi; successes pass through deliverRegisterData, while
 * errors go straight to the native call.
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
        JniLib1561601075.cV(this, errorCode, errorMsg, 874);
    }

    public void deliverRegisterData(UserInfo userinfo)
    {
        JniLib1561601075.cV(this, userinfo, 873);
    }
}
