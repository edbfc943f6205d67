/*
 * Main-thread runnable from AccountCallback1.onSuccess. It passes the UserData from
 * SdkApi.authenticate, even null, unchanged to the caller's onSuccess.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.UserData;

class AccountCallback1Success
    implements Runnable
{

    AccountCallback1Success(AccountCallback1 wrapper, UserData data)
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
	final AccountCallback1 wrapper;
}
