package com.cw.platform.core.activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

/**
 * This callback is typed Callback<UserData>, so success needs no cast. Both outcomes go straight
 * to native code.
 */
class SetPswActivity$1 implements Callback<UserData> {
    final SetPswActivity this$0;

    SetPswActivity$1(SetPswActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(UserData data) {
        JniLib1561601075.cV(this, data, 699);
    }

    @Override
    public void onError(int errorCode, String error) {
        JniLib1561601075.cV(this, errorCode, error, 700);
    }
}
