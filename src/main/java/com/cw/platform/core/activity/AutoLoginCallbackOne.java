package com.cw.platform.core.activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.bean.UserData;

/**
 * Login result callback bound to one AutoLoginActivity. The activity reference is final and set
 * once.
 */
class AutoLoginCallbackOne implements Callback<UserData> {
    final AutoLoginActivity activity;

    AutoLoginCallbackOne(AutoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserData data) {
        JniLib1561601075.cV(this, data, 434);
    }

    @Override
    public void onError(int code, String msg) {
        JniLib1561601075.cV(this, code, msg, 435);
    }
}
