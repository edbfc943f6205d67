/*
 * Receives the ID verification reply for VerifyIdActivity. Success calls finishWithSuccess. An
 * error hides the loading view and toasts the message, and the page stays open.
 */
package com.cw.platform.core.activity;

import com.cw.platform.core.callback.Callback;

class VerifyIdCallback implements Callback {
  final VerifyIdActivity activity;

  VerifyIdCallback(VerifyIdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object result) {
    // Void has no instances, so only null gets through this cast. Any other result throws
    // ClassCastException.
    handleVerified((Void) result);
  }

  public void handleVerified(Void verified) {
    VerifyIdActivity.finishWithSuccess(activity);
  }

  @Override
  public void onError(int errorCode, String message) {
    activity.hideLoading();
    activity.showToast(message);
  }
}
