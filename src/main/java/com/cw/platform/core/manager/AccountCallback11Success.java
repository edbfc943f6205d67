/*
 * Posted to the main thread by AccountCallback11.onSuccess, this runnable hands the captured
 * UserData, null included, unchanged to the caller's onSuccess.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.UserData;

class AccountCallback11Success
    implements Runnable
{

    AccountCallback11Success(AccountCallback11 wrapper, UserData data)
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
	final AccountCallback11 wrapper;
}
