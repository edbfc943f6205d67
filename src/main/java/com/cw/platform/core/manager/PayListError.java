/*
 * Carries one pay-list error to the caller, with an empty message replaced by the JniConstants
 * text for its code.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class PayListError implements Runnable {

    final PayListCallback outer;
    final int errorCode;
    final String message;

    PayListError(PayListCallback outer, int errorCode, String message) {
        this.outer = outer;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        // For example, code 3 with "" reaches the caller with the text looked up for 3, and code 3
        // with "denied" keeps "denied".
        outer.callback.onError(errorCode,
                StringUtils.isEmpty(message) ? JniConstants.lookupStringWithContext(outer.context, errorCode) : message);
    }
}
