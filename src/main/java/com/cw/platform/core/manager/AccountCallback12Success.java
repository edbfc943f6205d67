/*
 * AccountCallback12.onSuccess posts this to the main thread. run gives the caller's onSuccess the
 * same AuthCode that was handed to the wrapper, without any checks.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.AuthCode;

class AccountCallback12Success
    implements Runnable
{

    AccountCallback12Success(AccountCallback12 wrapper, AuthCode authCode)
    {
        this.wrapper = wrapper;
        this.authCode = authCode;
    }

    @Override
    public void run()
    {
        wrapper.callback.onSuccess(authCode);
    }

    final AuthCode authCode;
	final AccountCallback12 wrapper;
}
