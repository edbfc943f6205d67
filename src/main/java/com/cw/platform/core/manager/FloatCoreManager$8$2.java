package com.cw.platform.core.manager;

import android.app.Activity;

import com.cw.platform.core.support.AppLifecycleHelper;

/**
 * Listener nested in FloatCoreManager$8 that keeps a reference to it. It offers the float for
 * the game's primary activity.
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
    parent.outer.onShowFloat(activity);
  }
}
