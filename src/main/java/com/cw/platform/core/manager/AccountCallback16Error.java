/*
 * Main-thread runnable from AccountCallback16.onError. The code goes through as given, and if
 * StringUtils.isEmpty reports the message empty, the JniConstants text for the code, looked up
 * with the wrapper's context, is sent instead.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class AccountCallback16Error
    implements Runnable
{

    AccountCallback16Error(AccountCallback16 wrapper, int code, String message)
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
	final AccountCallback16 wrapper;
}
