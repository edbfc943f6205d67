/*
 * Posted by AccountCallback13.onError to run on the main thread. It keeps the code as is and, for
 * a message StringUtils.isEmpty calls empty, uses the JniConstants text for the code via the
 * wrapper's context.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class AccountCallback13Error
    implements Runnable
{

    AccountCallback13Error(AccountCallback13 wrapper, int code, String message)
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
	final AccountCallback13 wrapper;
}
