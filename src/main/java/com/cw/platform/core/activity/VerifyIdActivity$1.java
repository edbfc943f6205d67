package com.cw.platform.core.activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

class VerifyIdActivity$1 implements Callback {
  final VerifyIdActivity activity;

  VerifyIdActivity$1(VerifyIdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object result) {
    // Void has no instances, so only null gets through this cast. Any other result throws
    // ClassCastException.
    handleVerified((Void) result);
  }

  public void handleVerified(Void verified) {
    JniLib1561601075.cV(this, verified, 780);
  }

  @Override
  public void onError(int errorCode, String message) {
    JniLib1561601075.cV(this, errorCode, message, 781);
  }
}
