/*
 * AccountCallback4.onSuccess posts this to the main thread. It hands the Void result unchanged to
 * the caller's onSuccess.
 */
package com.cw.platform.core.manager;

class AccountCallback4Success
    implements Runnable
{

    AccountCallback4Success(AccountCallback4 wrapper, Void result)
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
	final AccountCallback4 wrapper;
}
