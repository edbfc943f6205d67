package com.cw.platform.core.manager;

import android.app.Activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.support.AppLifecycleHelper;

/**
 * Forwards every activity it is notified about, together with this listener's own fixed number.
 */
class FloatCoreManager$7
  implements AppLifecycleHelper.ActivityListener
{
  final FloatCoreManager outer;

  FloatCoreManager$7(FloatCoreManager paramFloatCoreManager)
  {
    outer = paramFloatCoreManager;
  }
  
  @Override
  public void onActivity(Activity activity) {
      JniLib1561601075.cV(this, activity, 1018);
  }
}
