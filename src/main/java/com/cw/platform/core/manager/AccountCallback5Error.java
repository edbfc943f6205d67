/*
 * Posted by AccountCallback5.onError to run on the main thread. The code goes on unchanged, and an
 * empty message, per StringUtils.isEmpty, is replaced by the JniConstants lookup of the code
 * through the wrapper's context.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class AccountCallback5Error
    implements Runnable
{

    AccountCallback5Error(AccountCallback5 wrapper, int code, String message)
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
	final AccountCallback5 wrapper;
}
