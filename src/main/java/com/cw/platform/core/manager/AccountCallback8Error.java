/*
 * Main-thread runnable from AccountCallback8.onError. The code is kept as given, and if
 * StringUtils.isEmpty finds the message empty, the JniConstants text for the code, looked up with
 * the wrapper's context, replaces it.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class AccountCallback8Error
    implements Runnable
{

    AccountCallback8Error(AccountCallback8 wrapper, int code, String message)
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
	final AccountCallback8 wrapper;
}
