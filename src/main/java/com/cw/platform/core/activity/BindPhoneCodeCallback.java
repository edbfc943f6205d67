package com.cw.platform.core.activity;

import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.callback.Callback;

/**
 * Callback whose success result is an AuthCode. onSuccess casts the data, so any other type throws
 * ClassCastException.
 */
class BindPhoneCodeCallback
    implements Callback
{

        final BindPhoneActivity this$0;

        BindPhoneCodeCallback(BindPhoneActivity this$0)
        {
            this.this$0 = this$0;
        }

        public void onSuccess(Object data)
        {
            handleAuthCode((AuthCode) data);
        }

        public void handleAuthCode(AuthCode authCode)
        {
            this$0.hideLoading();
            this$0.showToast(this$0.getString("cw_get_code_success"));
            BindPhoneActivity.access$3200(this$0);
        }

        public void onError(int error, String msg)
        {
            this$0.hideLoading();
            this$0.showToast(msg);
        }
}
