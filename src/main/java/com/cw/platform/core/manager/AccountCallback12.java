/*
 * Used by AccountApi.queryOrder as the callback for SdkApi.createOrder. Its callback and context
 * fields are package-private because AccountCallback12Success and AccountCallback12Error read them
 * back when they run, and context serves only for the error-message lookup.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps the caller's AuthCode callback; each outcome is posted to the main thread with this instance.
 */
final class AccountCallback12
    implements Callback<AuthCode>
{

    AccountCallback12(Callback callback, Context context)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(AuthCode authCode)
    {
        AppContextHolder.runOnUiThread(new AccountCallback12Success(this, authCode));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback12Error(this, code, message));
    }

     final Callback callback;
	 final Context context;
}
