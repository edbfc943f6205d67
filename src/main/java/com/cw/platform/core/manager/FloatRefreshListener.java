/*
 * Hands every activity it gets from AppLifecycleHelper to FloatCoreManager.onRefresh, without
 * filtering any out.
 */
package com.cw.platform.core.manager;

import android.app.Activity;

import com.cw.platform.core.support.AppLifecycleHelper;

/**
 * Refreshes the float for every activity it is notified about.
 */
class FloatRefreshListener
  implements AppLifecycleHelper.ActivityListener
{
  final FloatCoreManager outer;

  FloatRefreshListener(FloatCoreManager paramFloatCoreManager)
  {
    outer = paramFloatCoreManager;
  }
  
  @Override
  public void onActivity(Activity activity) {
      outer.onRefresh(activity);
  }
}
