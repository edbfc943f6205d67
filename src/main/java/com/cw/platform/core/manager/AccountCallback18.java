package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

/**
 * Holds one request string with the caller's UserData callback; both outcomes go to the main thread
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
        AppContextHolder.runOnUiThread(new AccountCallback18Success(this, data));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback18Error(this, code, message));
    }

    final Context context;
    final String firstArg;
    /**
     * Package-private because AccountCallback18Success and AccountCallback18Error read callback
     * and context.
     */
    final Callback callback;
	
}
