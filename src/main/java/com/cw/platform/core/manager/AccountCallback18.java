package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

/**
 * Holds one request string with the caller's UserData callback; both outcomes go to native code
 * with this instance.
 */
final class AccountCallback18
    implements Callback<UserData>
{

    AccountCallback18(Context context, String firstArg, Callback callback)
    {
        this.context = context;
        this.firstArg = firstArg;
        this.callback = callback;
    }

    @Override
    public void onSuccess(UserData data)
    {
        JniLib1561601075.cV(this, data, 1191);
    }

    @Override
    public void onError(int code, String message)
    {
        JniLib1561601075.cV(this, code, message, 1192);
    }

    final Context context;
    final String firstArg;
    /**
     * Package-private because AccountCallback18Success and AccountCallback18Error read callback
     * and context.
     */
    final Callback callback;
	
}
