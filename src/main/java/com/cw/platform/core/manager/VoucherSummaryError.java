/*
 * Delivers one VoucherSummaryCallback error to the caller's onError and keeps the code as
 * received.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class VoucherSummaryError implements Runnable {

    final VoucherSummaryCallback outer;
    final int errorCode;
    final String message;

    VoucherSummaryError(VoucherSummaryCallback outer, int errorCode, String message) {
        this.outer = outer;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        // An empty message becomes the JniConstants text for this code; a non-empty message is
        // passed on unchanged.
        outer.callback.onError(errorCode,
                StringUtils.isEmpty(message) ? JniConstants.lookupStringWithContext(outer.context, errorCode) : message);
    }
}
