package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps a Void callback; both outcomes go to native code together with this instance.
 */
final class AccountCallback9
    implements Callback<Void>
{

    AccountCallback9(Callback callback, Context context)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Void result)
    {
        JniLib1561601075.cV(this, result, 1209);
    }

    @Override
    public void onError(int code, String message)
    {
        JniLib1561601075.cV(this, code, message, 1210);
    }

    /**
     * Read directly by AccountCallback9Success and AccountCallback9Error, so they must stay
     * package-private.
     */
    final Callback callback;
    final Context context;
}
