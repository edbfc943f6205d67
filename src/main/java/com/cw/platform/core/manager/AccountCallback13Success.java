/*
 * Main-thread runnable from AccountCallback13.onSuccess. It forwards the captured UserData, even
 * null, unchanged to the caller's onSuccess.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.UserData;

class AccountCallback13Success
    implements Runnable
{

    AccountCallback13Success(AccountCallback13 wrapper, UserData data)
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
	final AccountCallback13 wrapper;
}
