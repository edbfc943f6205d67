package com.cw.platform.core.activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Callback whose success carries no value. Because data is cast to Void, only null passes without
 * a ClassCastException.
 */
class BindPhoneActivity$4
    implements Callback
{

        final BindPhoneActivity this$0;

        BindPhoneActivity$4(BindPhoneActivity this$0)
        {
            this.this$0 = this$0;
        }

        public void onSuccess(Object data)
        {
            handleSuccess((Void) data);
        }

        public void handleSuccess(Void result)
        {
            JniLib1561601075.cV(this, result, 480);
        }

        public void onError(int error, String msg)
        {
            JniLib1561601075.cV(this, error, msg, 481);
        }
}
