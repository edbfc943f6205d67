package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

/**
 * Keeps two request strings with the caller's UserData callback; both outcomes go to the main thread
 * together with this wrapper instance.
 */
final class AccountCallback11
    implements Callback<UserData>
{

    AccountCallback11(Context context, String firstArg, String secondArg, Callback callback)
    {
        this.context = context;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.callback = callback;
    }

    @Override
    public void onSuccess(UserData data)
    {
        AppContextHolder.runOnUiThread(new AccountCallback11Success(this, data));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback11Error(this, code, message));
    }

    final Context context;
    final String firstArg;
    final String secondArg;
    /**
     * callback and context are read by AccountCallback11Success and AccountCallback11Error, so
     * they stay package-visible.
     */
    final Callback callback;
	
}
