/*
 * Passes one PaymentRequestCallback error to the caller and keeps the error code as received.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class PaymentRequestError implements Runnable {

    final PaymentRequestCallback outer;
    final int errorCode;
    final String message;

    PaymentRequestError(PaymentRequestCallback outer, int errorCode, String message) {
        this.outer = outer;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        // When the message is empty, the caller gets the text that JniConstants looks up for this
        // code; otherwise the message is passed on unchanged.
        outer.callback.onError(errorCode,
                StringUtils.isEmpty(message) ? JniConstants.lookupStringWithContext(outer.context, errorCode) : message);
    }
}
