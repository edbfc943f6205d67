package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.callback.Callback;

/**
 * Holds one request string with the caller's Void callback; both outcomes reach the main thread with
 * this instance.
 */
final class AccountCallback5
    implements Callback<Void>
{

    AccountCallback5(Context context, String firstArg, Callback callback)
    {
        this.context = context;
        this.firstArg = firstArg;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void result)
    {
        AppContextHolder.runOnUiThread(new AccountCallback5Success(this, result));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback5Error(this, code, message));
    }

	final Context context;
    final String firstArg;
    /**
     * Package-private because AccountCallback5Success and AccountCallback5Error read callback and
     * context.
     */
    final Callback callback;
	
}
