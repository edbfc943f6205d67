package com.cw.platform.core.activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.bean.UserData;

/**
 * Second login result callback, also bound for life to the one AutoLoginActivity given here.
 */
class AutoLoginCallbackTwo implements Callback<UserData> {
    final AutoLoginActivity activity;

    AutoLoginCallbackTwo(AutoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserData data) {
        JniLib1561601075.cV(this, data, 436);
    }

    @Override
    public void onError(int code, String msg) {
        JniLib1561601075.cV(this, code, msg, 437);
    }
}
