/*
 * Main-thread runnable posted by AccountCallback2.onError. It forwards the code unchanged and,
 * when StringUtils.isEmpty finds the message empty, sends JniConstants text for the code, looked
 * up via the wrapper's context.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class AccountCallback2Error
    implements Runnable
{

    AccountCallback2Error(AccountCallback2 wrapper, int code, String message)
    {
        this.wrapper = wrapper;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run()
    {
        wrapper.callback.onError(code, StringUtils.isEmpty(message) ? JniConstants.lookupStringWithContext(wrapper.context, code) : message);
    }

 
    final int code;
    final String message;
	final AccountCallback2 wrapper;
}
