/*
 * AccountCallback18.onSuccess posts this to the main thread. It forwards the UserData from
 * SdkApi.quickLogin, null included, unchanged to the caller's onSuccess.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.UserData;

class AccountCallback18Success
    implements Runnable
{

    AccountCallback18Success(AccountCallback18 wrapper, UserData data)
    {
        this.wrapper = wrapper;
        this.data = data;
    }

    @Override
    public void run()
    {
        wrapper.callback.onSuccess(data);
    }

    final UserData data;
	final AccountCallback18 wrapper;
}
