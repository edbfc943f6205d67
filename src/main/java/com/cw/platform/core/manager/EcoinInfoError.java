/*
 * Delivers one EcoinInfoCallback error to the caller's onError and keeps the error code as
 * received.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class EcoinInfoError implements Runnable {

    final EcoinInfoCallback outer;
    final int errorCode;
    final String message;

    EcoinInfoError(EcoinInfoCallback outer, int errorCode, String message) {
        this.outer = outer;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        // When the message is empty, the text shown comes from JniConstants for this code and the
        // stored context; a non-empty message is passed on unchanged.
        outer.callback.onError(errorCode,
                StringUtils.isEmpty(message) ? JniConstants.lookupStringWithContext(outer.context, errorCode) : message);
    }
}
