package com.cw.platform.core.manager;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.listener.Callback;

/**
 * onResult casts to Boolean, so null gets through and any other type throws ClassCastException.
 */
class DownloadAppManager$1$1$1
  implements Callback
{
  final DownloadAppManager$1$1 parent;

  DownloadAppManager$1$1$1(DownloadAppManager$1$1 param1)
  {
    parent = param1;
  }

  @Override
  public void onResult(Object o)
  {
    onPermissionChecked((Boolean) o);
  }

  public void onPermissionChecked(Boolean result)
  {
    JniLib1561601075.cV(this, result, 1067);
  }
}
