/*
 * Main-thread runnable from AccountCallback12.onError. It reports the code unchanged, and if
 * StringUtils.isEmpty says the message is empty, it substitutes JniConstants text for that code,
 * looked up with the wrapper's context.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class AccountCallback12Error
    implements Runnable
{

    AccountCallback12Error(AccountCallback12 wrapper, int code, String message)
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
	final AccountCallback12 wrapper;
}
