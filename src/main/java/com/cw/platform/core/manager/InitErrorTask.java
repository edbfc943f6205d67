/*
 * Runnable that delivers an init error to the caller's callback held by InitRequestCallback;
 * InitRequestCallback.onError builds it and posts it through AppContextHolder.runOnUiThread.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class InitErrorTask implements Runnable {

    final InitRequestCallback outer;
    final int errorCode;
    final String errorMsg;

    /**
     * The code and message are kept in final fields, so the posted task reports the values seen
     * when the error arrived, even if it runs later.
     */
    InitErrorTask(InitRequestCallback callback, int i, String s) {
        this.outer = callback;
        errorCode = i;
        errorMsg = s;
    }

    @Override
    public void run() {
        // The error code passes through. An empty message is swapped for the JniConstants lookup
        // text looked up by context and code.
        outer.callback.onError(
                errorCode,
                StringUtils.isEmpty(errorMsg) ?
                        JniConstants.lookupStringWithContext(outer.context, errorCode) : errorMsg);
    }
}
