/*
 * Runnable that AccountCallback9.onSuccess posts to the main thread. It passes the Void result
 * unchanged to the caller's onSuccess.
 */
package com.cw.platform.core.manager;

class AccountCallback9Success
    implements Runnable
{

    AccountCallback9Success(AccountCallback9 wrapper, Void result)
    {
        this.wrapper = wrapper;
        this.result = result;
    }

    @Override
    public void run()
    {
        wrapper.callback.onSuccess(result);
    }

    final Void result;
	final AccountCallback9 wrapper;
}
