/*
 * Carries one voucher-list error to the caller, with an empty message filled in from JniConstants.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class VoucherListError implements Runnable {

    final VoucherListCallback outer;
    final int errorCode;
    final String message;

    VoucherListError(VoucherListCallback outer, int errorCode, String message) {
        this.outer = outer;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        // For example, code 2 with "" reaches the caller with the text looked up for 2, and code 2
        // with "none" keeps "none".
        outer.callback.onError(errorCode,
                StringUtils.isEmpty(message) ? JniConstants.lookupStringWithContext(outer.context, errorCode) : message);
    }

}
