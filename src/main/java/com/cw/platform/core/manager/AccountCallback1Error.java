/*
 * Runs on the main thread after AccountCallback1.onError posts it. The code is kept, and an empty
 * message, per StringUtils.isEmpty, is replaced with JniConstants text for that code found through
 * the wrapper's context.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class AccountCallback1Error
    implements Runnable
{

    AccountCallback1Error(AccountCallback1 wrapper, int code, String message)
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
	final AccountCallback1 wrapper;
}
