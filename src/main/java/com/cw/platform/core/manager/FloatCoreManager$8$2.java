package com.cw.platform.core.manager;

import android.app.Activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.support.AppLifecycleHelper;

/**
 * Listener nested in FloatCoreManager$8 that keeps a reference to it. It differs from
 * FloatCoreManager$8$1 only by its number.
 */
class FloatCoreManager$8$2
  implements AppLifecycleHelper.ActivityListener
{
  final FloatCoreManager$8 parent;

  FloatCoreManager$8$2(FloatCoreManager$8 param8)
  {
    parent = param8;
  }
  
  @Override
  public void onActivity(Activity activity) {
    JniLib1561601075.cV(this, activity, 1020);
  }
}
