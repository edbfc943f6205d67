/*
 * Reports a failure of the order request that opens PayManager.queryEcoinResult; when this runs,
 * no coin payment has been sent.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class SubmitWithIdError implements Runnable {

    final SubmitWithIdCallback outer;
    final int errorCode;
    final String message;

    SubmitWithIdError(SubmitWithIdCallback outer, int errorCode, String message) {
        this.outer = outer;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        // For example, code 9 with an empty message reaches the caller with the text looked up for
        // 9, while a non-empty message is kept.
        outer.callback.onError(errorCode,
                StringUtils.isEmpty(message) ? JniConstants.lookupStringWithContext(outer.context, errorCode) : message);
    }
}
