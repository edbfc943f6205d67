/*
 * Receives the result of a login started from AutoLoginActivity. Success hands the UserData to the
 * activity's onLoginSuccess. An error shows the message as a toast, then calls onLoginFailed with
 * null.
 */
package com.cw.platform.core.activity;

import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.bean.UserData;

/**
 * Login result callback bound to one AutoLoginActivity. The activity reference is final and set
 * once.
 */
class AutoLoginAccountCallback implements Callback<UserData> {
    final AutoLoginActivity activity;

    AutoLoginAccountCallback(AutoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserData data) {
        AutoLoginActivity.onLoginSuccess(activity, data);
    }

    @Override
    public void onError(int code, String msg) {
        activity.showToast(msg);
        // Null fills the second argument, because an error brings no UserData with it.
        AutoLoginActivity.onLoginFailed(activity, null);
    }
}
