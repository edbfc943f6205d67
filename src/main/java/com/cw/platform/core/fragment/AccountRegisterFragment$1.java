package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.bean.UserData;

/**
 * Result callback for a register request. It holds a strong reference to the fragment until the
 * callback itself is released.
 */
class AccountRegisterFragment$1
  implements Callback<UserData>
{
  final AccountRegisterFragment fragment;

  AccountRegisterFragment$1(AccountRegisterFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onError(int code, String message)
  {
    JniLib1561601075.cV(this, code, message, 1372);
  }

  @Override
  public void onSuccess(UserData data)
  {
    JniLib1561601075.cV(this, data, 1371);
  }
}
