/*
 * Main-thread runnable posted by AccountCallback18.onError. It forwards the code as is and, for a
 * message StringUtils.isEmpty calls empty, substitutes the JniConstants lookup of that code using
 * the wrapper's context.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class AccountCallback18Error
    implements Runnable
{

    AccountCallback18Error(AccountCallback18 wrapper, int code, String message)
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
	final AccountCallback18 wrapper;
}
