package com.cw.platform.core.api;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.parser.ParserCallback;

/**
 * Unlike the other API callbacks, success goes straight to the native call with no separate
 * deliver method.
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
        JniLib1561601075.cV(this, userData, 883);
    }

    @Override
    public void onError(int errorCode, String errorMsg)
    {
        JniLib1561601075.cV(this, errorCode, errorMsg, 884);
    }
}
