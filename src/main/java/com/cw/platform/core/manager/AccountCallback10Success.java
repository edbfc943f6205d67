/*
 * Runnable posted to the main thread by AccountCallback10.onSuccess. It passes the captured Void
 * result unchanged to the caller's onSuccess.
 */
package com.cw.platform.core.manager;

class AccountCallback10Success
    implements Runnable
{

    AccountCallback10Success(AccountCallback10 wrapper, Void result)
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
	final AccountCallback10 wrapper;
}
