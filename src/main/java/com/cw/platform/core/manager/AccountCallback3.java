package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps a Void callback; each outcome is sent to native code with this instance.
 */
final class AccountCallback3
    implements Callback<Void>
{

    AccountCallback3(Callback callback, Context context)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Void result)
    {
        JniLib1561601075.cV(this, result, 1197);
    }

    @Override
    public void onError(int code, String message)
    {
        JniLib1561601075.cV(this, code, message, 1198);
    }

	/**
	 * Read directly by AccountCallback3Success and AccountCallback3Error, so it must stay
	 * package-visible.
	 */
	final Callback callback;
    final Context context;
}
