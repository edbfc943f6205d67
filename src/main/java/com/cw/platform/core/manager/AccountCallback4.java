package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.callback.Callback;

/**
 * Keeps the two request strings alongside the caller's Void callback; outcomes go to the main thread
 * with this instance.
 */
final class AccountCallback4
    implements Callback<Void>
{

    AccountCallback4(Context context, String firstArg, String secondArg, Callback callback)
    {
        this.context = context;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void result)
    {
        AppContextHolder.runOnUiThread(new AccountCallback4Success(this, result));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback4Error(this, code, message));
    }

	final Context context;
    final String firstArg;
    final String secondArg;
    /**
     * callback and context are read by the Success and Error runnables, so they stay
     * package-private.
     */
    final Callback callback;
	
}
