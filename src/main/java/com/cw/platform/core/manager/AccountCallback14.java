package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.UserInfo;
import com.cw.platform.core.callback.Callback;

/**
 * Wraps the caller's UserInfo callback; success and error both go to the main thread with this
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
        AppContextHolder.runOnUiThread(new AccountCallback14Success(this, userInfo));
    }

    @Override
    public void onError(int code, String message)
    {
        AppContextHolder.runOnUiThread(new AccountCallback14Error(this, code, message));
    }

	/**
	 * callback and context are read by the Success and Error runnables, so they stay
	 * package-private.
	 */
	final Callback callback;
	final Context context;
}
