/*
 * Main-thread runnable from AccountCallback17.onSuccess. It hands the UserData from SdkApi.login,
 * null included, unchanged to the caller's onSuccess.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.UserData;

class AccountCallback17Success
    implements Runnable
{

    AccountCallback17Success(AccountCallback17 wrapper, UserData data)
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
	final AccountCallback17 wrapper;
}
