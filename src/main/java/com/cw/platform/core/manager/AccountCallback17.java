package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

/**
 * Keeps two request strings with the caller's UserData callback; both outcomes reach the main thread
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
        AppContextHolder.runOnUiThread(new AccountCallback17Success(this, data));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback17Error(this, code, message));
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
