package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps a Void callback; both outcomes go to native code with this wrapper instance.
 */
final class AccountCallback2
    implements Callback<Void>
{

    AccountCallback2(Callback callback, Context context)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Void result)
    {
        JniLib1561601075.cV(this, result, 1195);
    }

    @Override
    public void onError(int code, String message)
    {
        JniLib1561601075.cV(this, code, message, 1196);
    }

     /**
      * Package-private so the Success and Error runnables can reach callback and context.
      */
     final Callback callback;
     final Context context;
}
