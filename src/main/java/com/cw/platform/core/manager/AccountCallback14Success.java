/*
 * AccountCallback14.onSuccess posts this runnable to the main thread. It delivers the UserInfo
 * from SdkApi.queryPayment unchanged, null included, to the caller's onSuccess.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.UserInfo;

class AccountCallback14Success
    implements Runnable
{

    AccountCallback14Success(AccountCallback14 wrapper, UserInfo userInfo)
    {
        this.wrapper = wrapper;
        this.userInfo = userInfo;
    }

    @Override
    public void run()
    {
        wrapper.callback.onSuccess(userInfo);
    }

     final UserInfo userInfo;
	 final AccountCallback14 wrapper;
}
