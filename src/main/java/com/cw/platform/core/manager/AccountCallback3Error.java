/*
 * Runs on the main thread after AccountCallback3.onError posts it. The code passes through, and a
 * message StringUtils.isEmpty calls empty becomes the JniConstants text for that code, found with
 * the wrapper's context.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class AccountCallback3Error
    implements Runnable
{

    AccountCallback3Error(AccountCallback3 wrapper, int code, String message)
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
	final AccountCallback3 wrapper;
}
