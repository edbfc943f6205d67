/*
 * Main-thread runnable posted by AccountCallback10.onError. It passes the code on unchanged and,
 * when StringUtils.isEmpty finds the message empty, replaces it with JniConstants text looked up
 * by code through the wrapper's context.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class AccountCallback10Error
    implements Runnable
{

    AccountCallback10Error(AccountCallback10 wrapper, int code, String message)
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
	final AccountCallback10 wrapper;
}
