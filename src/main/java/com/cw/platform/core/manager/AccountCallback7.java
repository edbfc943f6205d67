package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.callback.Callback;

/**
 * Stores a boolean with the caller's Void callback; both outcomes are posted to the main thread with
 * this instance.
 */
final class AccountCallback7
    implements Callback<Void>
{

    AccountCallback7(Context context, boolean flag, Callback callback)
    {
        this.context = context;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void result)
    {
        AppContextHolder.runOnUiThread(new AccountCallback7Success(this, result));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback7Error(this, code, message));
    }

     final Context context;
     final boolean flag;
     /**
      * callback and context are read by the Success and Error runnables, so they stay
      * package-visible.
      */
     final Callback callback;
}
