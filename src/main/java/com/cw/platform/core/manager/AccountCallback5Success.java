/*
 * Main-thread runnable from AccountCallback5.onSuccess. It passes the captured Void result
 * unchanged to the caller's onSuccess.
 */
package com.cw.platform.core.manager;

class AccountCallback5Success
    implements Runnable
{

    AccountCallback5Success(AccountCallback5 wrapper, Void result)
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
	final AccountCallback5 wrapper;
}
