/*
 * Posted to the main thread by AccountCallback2.onSuccess. It passes the captured Void result
 * unchanged to the caller's onSuccess.
 */
package com.cw.platform.core.manager;

class AccountCallback2Success
    implements Runnable
{

    AccountCallback2Success(AccountCallback2 wrapper, Void result)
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
	final AccountCallback2 wrapper;
}
