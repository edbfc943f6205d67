package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Holds one request string with the caller's Void callback; both outcomes reach native code with
 * this instance.
 */
final class AccountCallback5
    implements Callback<Void>
{

    AccountCallback5(Context context, String firstArg, Callback callback)
    {
        this.context = context;
        this.firstArg = firstArg;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void result)
    {
        JniLib1561601075.cV(this, result, 1201);
    }

    @Override
    public void onError(int code, String message)
    {
        JniLib1561601075.cV(this, code, message, 1202);
    }

	final Context context;
    final String firstArg;
    /**
     * Package-private because AccountCallback5Success and AccountCallback5Error read callback and
     * context.
     */
    final Callback callback;
	
}
