/*
 * AccountApi.resetPassword passes this to SdkApi.resetPassword with the flag fixed at false.
 * Outcomes are handled by AccountCallback8Success and AccountCallback8Error, which read the
 * caller's callback from here, and the context for the message lookup.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps a Void callback; each outcome is routed to the main thread with this instance.
 */
final class AccountCallback8
    implements Callback<Void>
{

    AccountCallback8(Callback callback, Context context)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Void result)
    {
        AppContextHolder.runOnUiThread(new AccountCallback8Success(this, result));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback8Error(this, code, message));
    }

	final Callback callback;
	final Context context;
}
