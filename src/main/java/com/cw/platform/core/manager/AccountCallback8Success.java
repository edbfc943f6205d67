/*
 * Posted to the main thread by AccountCallback8.onSuccess. It hands the captured Void result
 * unchanged to the caller's onSuccess.
 */
package com.cw.platform.core.manager;

class AccountCallback8Success
    implements Runnable
{

    AccountCallback8Success(AccountCallback8 wrapper, Void result)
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
	final AccountCallback8 wrapper;
}
