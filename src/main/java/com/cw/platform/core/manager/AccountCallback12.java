package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps the caller's AuthCode callback; each outcome is sent to native code with this instance.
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
        JniLib1561601075.cV(this, authCode, 1179);
    }

    @Override
    public void onError(int code, String message)
    {
        JniLib1561601075.cV(this, code, message, 1180);
    }

     /**
      * Package-private so AccountCallback12Success and AccountCallback12Error can read callback
      * and context.
      */
     final Callback callback;
	 final Context context;
}
