/*
 * Main-thread runnable posted by AccountCallback6.onError. It forwards the code as is and, when
 * StringUtils.isEmpty finds the message empty, sends JniConstants text for the code using the
 * wrapper's context.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class AccountCallback6Error
    implements Runnable
{

    AccountCallback6Error(AccountCallback6 wrapper, int code, String message)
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
	final AccountCallback6 wrapper;
}
