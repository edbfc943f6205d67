/*
 * Runnable posted by StatusCallback.onError that delivers the error to the caller's callback when
 * run, using the wrapper's context for any substituted text.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class StatusErrorTask implements Runnable {

    final StatusCallback outer;
    final int errorCode;
    final String errorMsg;

    /**
     * The code and message are copied when the error arrives, so a task that runs later still
     * reports those values.
     */
    StatusErrorTask(StatusCallback callback, int i, String s) {
        this.outer = callback;
        errorCode = i;
        errorMsg = s;
    }

    @Override
    public void run() {
        // An empty error message is replaced by the JniConstants lookup text for this context and
        // code. The error code itself passes through unchanged.
        outer.callback.onError(
                errorCode,
                StringUtils.isEmpty(errorMsg) ?
                        JniConstants.lookupStringWithContext(outer.context, errorCode) : errorMsg);
    }
}
