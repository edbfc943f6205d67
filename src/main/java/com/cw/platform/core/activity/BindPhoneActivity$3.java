package com.cw.platform.core.activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.callback.Callback;

/**
 * Callback whose success result is an AuthCode. onSuccess casts the data, so any other type throws
 * ClassCastException.
 */
class BindPhoneActivity$3
    implements Callback
{

        final BindPhoneActivity this$0;

        BindPhoneActivity$3(BindPhoneActivity this$0)
        {
            this.this$0 = this$0;
        }

        public void onSuccess(Object data)
        {
            handleAuthCode((AuthCode) data);
        }

        public void handleAuthCode(AuthCode authCode)
        {
            JniLib1561601075.cV(this, authCode, 478);
        }

        public void onError(int error, String msg)
        {
            JniLib1561601075.cV(this, error, msg, 479);
        }
}
