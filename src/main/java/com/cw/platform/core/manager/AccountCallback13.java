package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

/**
 * Holds only context and the caller's UserData callback; both outcomes go to the main thread with this
 * instance.
 */
final class AccountCallback13
    implements Callback<UserData>
{

    AccountCallback13(Context context, Callback callback)
    {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(UserData data)
    {
        AppContextHolder.runOnUiThread(new AccountCallback13Success(this, data));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback13Error(this, code, message));
    }

     final Context context;
     /**
      * Read directly by AccountCallback13Success and AccountCallback13Error, hence
      * package-private.
      */
     final Callback callback;
}
