package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

/**
 * Keeps two request strings with the caller's UserData callback; both outcomes reach native code
 * together with this wrapper instance.
 */
final class AccountCallback17
    implements Callback<UserData>
{

    AccountCallback17(Context context, String firstArg, String secondArg, Callback callback)
    {
        this.context = context;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.callback = callback;
    }

    @Override
    public void onSuccess(UserData data)
    {
        JniLib1561601075.cV(this, data, 1189);
    }

    @Override
    public void onError(int code, String message)
    {
        JniLib1561601075.cV(this, code, message, 1190);
    }

    final Context context;
    final String firstArg;
    final String secondArg;
    /**
     * callback and context are read by AccountCallback17Success and AccountCallback17Error, so
     * they stay package-private.
     */
    final Callback callback;
	
}
