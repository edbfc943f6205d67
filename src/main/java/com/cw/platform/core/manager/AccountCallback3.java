/*
 * AccountApi.bindPhone passes this wrapper to SdkApi.verifyPhone. Neither outcome is handled here:
 * onSuccess and onError only build AccountCallback3Success or AccountCallback3Error, which read
 * the callback and context back from these package-private fields.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps a Void callback; each outcome is posted to the main thread with this instance.
 */
final class AccountCallback3
    implements Callback<Void>
{

    AccountCallback3(Callback callback, Context context)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Void result)
    {
        AppContextHolder.runOnUiThread(new AccountCallback3Success(this, result));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback3Error(this, code, message));
    }

	final Callback callback;
    final Context context;
}
