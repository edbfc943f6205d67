package com.cw.platform.core.manager;

import android.app.Activity;

import com.cw.platform.core.support.AppLifecycleHelper;

/**
 * Refreshes the float for every activity it is notified about.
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
      outer.onRefresh(activity);
  }
}
