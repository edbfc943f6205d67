/*
 * Runnable posted to the main thread by AccountCallback3.onSuccess. It forwards the Void result
 * unchanged to the caller's onSuccess.
 */
package com.cw.platform.core.manager;

class AccountCallback3Success
    implements Runnable
{

    AccountCallback3Success(AccountCallback3 wrapper, Void result)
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
	final AccountCallback3 wrapper;
}
