/*
 * AccountApi.register gives this wrapper to SdkApi.bindPhone. Its two methods build
 * AccountCallback9Success or AccountCallback9Error and post them, and those runnables read the
 * callback and context from the package-private fields to call the caller back.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps a Void callback; both outcomes go to the main thread together with this instance.
 */
final class AccountCallback9
    implements Callback<Void>
{

    AccountCallback9(Callback callback, Context context)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Void result)
    {
        AppContextHolder.runOnUiThread(new AccountCallback9Success(this, result));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback9Error(this, code, message));
    }

    final Callback callback;
    final Context context;
}
