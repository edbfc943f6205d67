/*
 * Adapter that AccountApi.login hands to SdkApi.authenticate. It keeps the request's account and
 * password next to the caller's callback and context, and the AccountCallback1Success and
 * AccountCallback1Error runnables read the callback and context back from it.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps the caller's UserData callback; both outcomes go to the main thread together with this wrapper
 * instance.
 */
final class AccountCallback1
    implements Callback<UserData>
{

    AccountCallback1(Context context, String account, String password, Callback callback)
    {
        this.context = context;
        this.account = account;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void onSuccess(UserData data)
    {
        AppContextHolder.runOnUiThread(new AccountCallback1Success(this, data));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback1Error(this, code, message));
    }

	final Context context;
    final String account;
    final String password;
    /**
     * Raw Callback type, so passing UserData to onSuccess is an unchecked call.
     */
    final Callback callback;
	
    
}
