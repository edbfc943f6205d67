/*
 * Runnable that AccountCallback16.onSuccess posts to the main thread. It passes the Void result
 * unchanged to the caller's onSuccess.
 */
package com.cw.platform.core.manager;

class AccountCallback16Success
    implements Runnable
{

    AccountCallback16Success(AccountCallback16 wrapper, Void result)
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
	final AccountCallback16 wrapper;
}
