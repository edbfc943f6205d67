package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps a Void callback; success and error both reach native code with this wrapper instance.
 */
final class AccountCallback10
    implements Callback<Void>
{

    AccountCallback10(Callback callback, Context context)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Void result)
    {
        JniLib1561601075.cV(this, result, 1175);
    }

    @Override
    public void onError(int code, String message)
    {
        JniLib1561601075.cV(this, code, message, 1176);
    }

	
    /**
     * Package-private because AccountCallback10Success and AccountCallback10Error read callback
     * and context.
     */
    final Callback callback;
    final Context context;
}
