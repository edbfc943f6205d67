package com.cw.platform.core.manager;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

class SdkStatusManager$1$2 implements Runnable {

    final SdkStatusManager$1 outer;
    final int errorCode;
    final String errorMsg;

    SdkStatusManager$1$2(SdkStatusManager$1 this$1, int i, String s) {
        this.outer = this$1;
        errorCode = i;
        errorMsg = s;
    }

    @Override
    public void run() {
        // An empty error message is replaced by the JniConstants lookup text for this context and
        // code. The error code itself passes through unchanged.
        outer.callback.onError(
                errorCode,
                StringUtils.isEmpty(errorMsg) ?
                        JniConstants.lookupStringWithContext(outer.context, errorCode) : errorMsg);
    }
}
