/*
 * Runs on the main thread once AccountCallback7.onError posts it. It passes the code unchanged,
 * and a message StringUtils.isEmpty calls empty is swapped for JniConstants text for that code,
 * via the wrapper's context.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class AccountCallback7Error
    implements Runnable
{

    AccountCallback7Error(AccountCallback7 wrapper, int code, String message)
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
	final AccountCallback7 wrapper;
}
