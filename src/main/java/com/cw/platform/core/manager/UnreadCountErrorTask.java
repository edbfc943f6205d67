/*
 * Runnable posted by UnreadCountCallback.onError that hands the error to the caller's callback
 * when run, using the wrapper's context for any substituted text.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class UnreadCountErrorTask implements Runnable {

    final UnreadCountCallback outer;
    final int errorCode;
    final String errorMsg;

    /**
     * Final copies of the code and message, so the posted task reports this error even if it runs
     * later.
     */
    UnreadCountErrorTask(UnreadCountCallback callback, int code, String msg) {
        this.outer = callback;
        errorCode = code;
        errorMsg = msg;
    }

    @Override
    public void run() {
        // An empty message is replaced by the JniConstants lookup text for this code and context. A
        // non-empty message is kept as is.
        outer.callback.onError(
                errorCode,
                StringUtils.isEmpty(errorMsg) ?
                        JniConstants.lookupStringWithContext(outer.context, errorCode) : errorMsg);
    }
}
