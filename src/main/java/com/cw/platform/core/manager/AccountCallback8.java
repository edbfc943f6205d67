package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps a Void callback; each outcome is routed to native code with this instance.
 */
final class AccountCallback8
    implements Callback<Void>
{

    AccountCallback8(Callback callback, Context context)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Void result)
    {
        JniLib1561601075.cV(this, result, 1207);
    }

    @Override
    public void onError(int code, String message)
    {
        JniLib1561601075.cV(this, code, message, 1208);
    }

	/**
	 * Package-private so AccountCallback8Success and AccountCallback8Error can read callback and
	 * context.
	 */
	final Callback callback;
	final Context context;
}
