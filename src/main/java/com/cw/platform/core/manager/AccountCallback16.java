package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.callback.Callback;

/**
 * Keeps one request string with the caller's Void callback; each outcome goes to the main thread with
 * this instance.
 */
final class AccountCallback16
    implements Callback<Void>
{

    AccountCallback16(Context context, String firstArg, Callback callback)
    {
        this.context = context;
        this.firstArg = firstArg;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void result)
    {
        AppContextHolder.runOnUiThread(new AccountCallback16Success(this, result));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback16Error(this, code, message));
    }

     final Context context;
     final String firstArg;
     /**
      * Read by AccountCallback16Success and AccountCallback16Error, so these fields must stay
      * package-visible.
      */
     final Callback callback;
	 
}
