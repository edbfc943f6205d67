/*
 * Handles the reply to a request for a verification code on the phone-binding page. Success hides
 * the loading view, shows the cw_get_code_success string as a toast, and starts the activity's
 * countdown. An error hides the loading view and shows the returned message.
 */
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

        final BindPhoneActivity activity;

        BindPhoneCodeCallback(BindPhoneActivity activity)
        {
            this.activity = activity;
        }

        public void onSuccess(Object data)
        {
            handleAuthCode((AuthCode) data);
        }

        public void handleAuthCode(AuthCode authCode)
        {
            // The loading view is hidden on both the success and the error path, so it does not
            // stay on screen after the reply.
            activity.hideLoading();
            activity.showToast(activity.getString("cw_get_code_success"));
            BindPhoneActivity.startCountdown(activity);
        }

        public void onError(int error, String msg)
        {
            activity.hideLoading();
            activity.showToast(msg);
        }
}
