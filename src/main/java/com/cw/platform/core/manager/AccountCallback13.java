package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

/**
 * Holds only context and the caller's UserData callback; both outcomes go to native code with this
 * instance.
 */
final class AccountCallback13
    implements Callback<UserData>
{

    AccountCallback13(Context context, Callback callback)
    {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(UserData data)
    {
        JniLib1561601075.cV(this, data, 1181);
    }

    @Override
    public void onError(int code, String message)
    {
        JniLib1561601075.cV(this, code, message, 1182);
    }

     final Context context;
     /**
      * Read directly by AccountCallback13Success and AccountCallback13Error, hence
      * package-private.
      */
     final Callback callback;
}
