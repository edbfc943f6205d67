package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.UserInfo;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps the caller's UserInfo callback; success and error both go to native code with this
 * instance.
 */
final class AccountCallback14
    implements Callback<UserInfo>
{

    AccountCallback14(Callback callback, Context context)
    {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(UserInfo userInfo)
    {
        JniLib1561601075.cV(this, userInfo, 1183);
    }

    @Override
    public void onError(int code, String message)
    {
        JniLib1561601075.cV(this, code, message, 1184);
    }

	/**
	 * callback and context are read by the Success and Error runnables, so they stay
	 * package-private.
	 */
	final Callback callback;
	final Context context;
}
