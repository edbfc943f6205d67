package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Keeps one request string with the caller's Void callback; each outcome goes to native code with
 * this instance.
 */
final class AccountCallback16
    implements Callback<Void>
{

    AccountCallback16(Context context, String firstArg, Callback callback)
    {
        this.context = context;
        this.firstArg = firstArg;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void result)
    {
        JniLib1561601075.cV(this, result, 1187);
    }

    @Override
    public void onError(int code, String message)
    {
        JniLib1561601075.cV(this, code, message, 1188);
    }

     final Context context;
     final String firstArg;
     /**
      * Read by AccountCallback16Success and AccountCallback16Error, so these fields must stay
      * package-visible.
      */
     final Callback callback;
	 
}
