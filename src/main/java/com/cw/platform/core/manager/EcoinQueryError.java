/*
 * Reports a failed coin payment, the second step of PayManager.queryEcoinResult, to the caller
 * that started that chain.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class EcoinQueryError implements Runnable {

    final EcoinQueryCallback queryCallback;
    final int errorCode;
    final String message;

    EcoinQueryError(EcoinQueryCallback queryCallback, int errorCode, String message) {
        this.queryCallback = queryCallback;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        // The callback and the context for the message lookup both come from the
        // SubmitWithIdCallback behind queryCallback.
        queryCallback.outer.callback.onError(errorCode,
                StringUtils.isEmpty(message) ? JniConstants.lookupStringWithContext(queryCallback.outer.context, errorCode) : message);
    }
}
