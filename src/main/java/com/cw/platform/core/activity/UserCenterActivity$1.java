package com.cw.platform.core.activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

class UserCenterActivity$1 implements Callback {
    final UserCenterActivity activity;

    UserCenterActivity$1(UserCenterActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
      // The result must be an Integer or null. Any other type makes this cast throw
      // ClassCastException before handleSuccess runs.
      handleSuccess((Integer) result);
    }

    public void handleSuccess(Integer codeType) {
      JniLib1561601075.cV(this, codeType, 758);
    }

    @Override
    public void onError(int errorCode, String message) {
      JniLib1561601075.cV(this, errorCode, message, 759);
    }

}
