/*
 * Handles the result of a register request for an AccountRegisterFragment. On success the UserData
 * goes to onRegisterSuccess; on failure loading ends and the server message is shown.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.bean.UserData;

/**
 * Result callback for a register request. It holds a strong reference to the fragment until the
 * callback itself is released.
 */
class AccountRegisterLoginCallback
  implements Callback<UserData>
{
  final AccountRegisterFragment fragment;

  AccountRegisterLoginCallback(AccountRegisterFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onError(int code, String message)
  {
    // The error code is ignored; only the message is shown.
    fragment.hideLoading();
    fragment.showToast(message);
  }

  @Override
  public void onSuccess(UserData data)
  {
    AccountRegisterFragment.onRegisterSuccess(this.fragment, data);
  }
}
