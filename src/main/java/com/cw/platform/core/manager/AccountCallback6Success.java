/*
 * Posted to the main thread by AccountCallback6.onSuccess. It gives the Void result unchanged to
 * the caller's onSuccess.
 */
package com.cw.platform.core.manager;

class AccountCallback6Success
    implements Runnable
{

    AccountCallback6Success(AccountCallback6 wrapper, Void result)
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
	final AccountCallback6 wrapper;
}
