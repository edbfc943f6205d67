package com.cw.platform.core.manager;

import android.app.Activity;

import com.cw.platform.core.support.AppLifecycleHelper;

/**
 * Listener nested in FloatCoreManager$8 that keeps a reference to it. It hides the float for
 * activities other than the game's primary one.
 */
class FloatCoreManager$8$1
  implements AppLifecycleHelper.ActivityListener
{
  final FloatCoreManager$8 parent;

  FloatCoreManager$8$1(FloatCoreManager$8 param8)
  {
    parent = param8;
  }
  
  @Override
  public void onActivity(Activity activity) {
    parent.outer.onHideFloat(activity);
  }
}
