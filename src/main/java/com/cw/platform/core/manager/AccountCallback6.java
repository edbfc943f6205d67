package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps a Void callback; success and error both go to native code with this instance.
 */
final class AccountCallback6
    implements Callback<Void>
{

    AccountCallback6(Callback callback, Context context)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Void result)
    {
        JniLib1561601075.cV(this, result, 1203);
    }

    @Override
    public void onError(int code, String message)
    {
        JniLib1561601075.cV(this, code, message, 1204);
    }

	 /**
	  * Read by AccountCallback6Success and AccountCallback6Error, hence package-private.
	  */
	 final Callback callback;
	 final Context context;
}
