package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Stores a boolean with the caller's Void callback; both outcomes are sent to native code with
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
        JniLib1561601075.cV(this, result, 1205);
    }

    @Override
    public void onError(int code, String message)
    {
        JniLib1561601075.cV(this, code, message, 1206);
    }

     final Context context;
     final boolean flag;
     /**
      * callback and context are read by the Success and Error runnables, so they stay
      * package-visible.
      */
     final Callback callback;
}
