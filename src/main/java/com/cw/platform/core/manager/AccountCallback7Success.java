/*
 * Runnable that AccountCallback7.onSuccess posts to the main thread. It forwards the Void result
 * unchanged to the caller's onSuccess.
 */
package com.cw.platform.core.manager;

class AccountCallback7Success
    implements Runnable
{

    AccountCallback7Success(AccountCallback7 wrapper, Void result)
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
	final AccountCallback7 wrapper;
}
