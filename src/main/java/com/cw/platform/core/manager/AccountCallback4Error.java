/*
 * Main-thread runnable from AccountCallback4.onError. It keeps the code and, if
 * StringUtils.isEmpty reports the message empty, substitutes JniConstants text for the code,
 * looked up with the wrapper's context.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class AccountCallback4Error
    implements Runnable
{

    AccountCallback4Error(AccountCallback4 wrapper, int code, String message)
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
	final AccountCallback4 wrapper;
}
