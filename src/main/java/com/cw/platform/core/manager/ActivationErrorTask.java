/*
 * Delivers a ShareContent request error to the caller's callback on the UI thread, using the
 * context ActivationCallback keeps for the message lookup.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class ActivationErrorTask implements Runnable {

    final ActivationCallback outer;
    final int errorCode;
    final String errorMsg;

    ActivationErrorTask(ActivationCallback callback, int i, String s) {
        this.outer = callback;
        // The code and message are captured when the error arrives, because the task runs later.
        errorCode = i;
        errorMsg = s;
    }

    @Override
    public void run() {
        // An empty message falls back to the JniConstants lookup text for this code. A non-empty
        // message is kept as given.
        outer.callback.onError(
                errorCode,
                StringUtils.isEmpty(errorMsg) ?
                        JniConstants.lookupStringWithContext(outer.context, errorCode) : errorMsg);
    }
}
