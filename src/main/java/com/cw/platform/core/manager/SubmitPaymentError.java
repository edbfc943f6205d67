/*
 * Reports a failed order request from SubmitPaymentCallback. Since handleSuccess never ran, the
 * stored PaymentInfo gets no order number.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class SubmitPaymentError implements Runnable {

    final SubmitPaymentCallback outer;
    final int errorCode;
    final String message;

    SubmitPaymentError(SubmitPaymentCallback outer, int errorCode, String message) {
        this.outer = outer;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        // An empty message is replaced by the JniConstants text for this code; a non-empty message
        // reaches the caller unchanged.
        outer.callback.onError(errorCode,
                StringUtils.isEmpty(message) ? JniConstants.lookupStringWithContext(outer.context, errorCode) : message);
    }
}
