/*
 * Shared by AccountApi.reportEvent and AccountApi.changePayPassword, which both pass it to SdkApi.
 * It only relays: the result goes to AccountCallback2Success, and the code and message go to
 * AccountCallback2Error, whose run methods call the caller's callback.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps a Void callback; both outcomes go to the main thread with this wrapper instance.
 */
final class AccountCallback2
    implements Callback<Void>
{

    AccountCallback2(Callback callback, Context context)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Void result)
    {
        AppContextHolder.runOnUiThread(new AccountCallback2Success(this, result));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback2Error(this, code, message));
    }

     final Callback callback;
     final Context context;
}
