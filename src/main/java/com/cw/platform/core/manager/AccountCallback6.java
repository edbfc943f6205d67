package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps a Void callback; success and error both go to the main thread with this instance.
 */
final class AccountCallback6
    implements Callback<Void>
{

    AccountCallback6(Callback callback, Context context)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Void result)
    {
        AppContextHolder.runOnUiThread(new AccountCallback6Success(this, result));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback6Error(this, code, message));
    }

	 /**
	  * Read by AccountCallback6Success and AccountCallback6Error, hence package-private.
	  */
	 final Callback callback;
	 final Context context;
}
