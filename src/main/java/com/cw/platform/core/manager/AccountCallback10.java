package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps a Void callback; success and error both reach the main thread with this wrapper instance.
 */
final class AccountCallback10
    implements Callback<Void>
{

    AccountCallback10(Callback callback, Context context)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Void result)
    {
        AppContextHolder.runOnUiThread(new AccountCallback10Success(this, result));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback10Error(this, code, message));
    }

	
    /**
     * Package-private because AccountCallback10Success and AccountCallback10Error read callback
     * and context.
     */
    final Callback callback;
    final Context context;
}
