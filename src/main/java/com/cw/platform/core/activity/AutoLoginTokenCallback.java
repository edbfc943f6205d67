/*
 * Receives the result of a second login path of AutoLoginActivity and handles it like the account
 * callback. Success passes the UserData to onLoginSuccess. An error toasts its message and calls
 * onLoginFailed with null.
 */
package com.cw.platform.core.activity;

import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.bean.UserData;

/**
 * Second login result callback, also bound for life to the one AutoLoginActivity given here.
 */
class AutoLoginTokenCallback implements Callback<UserData> {
    final AutoLoginActivity activity;

    AutoLoginTokenCallback(AutoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserData data) {
        AutoLoginActivity.onLoginSuccess(activity, data);
    }

    @Override
    public void onError(int code, String msg) {
        activity.showToast(msg);
        AutoLoginActivity.onLoginFailed(activity, null);
    }
}
