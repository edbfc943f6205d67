/*
 * An activity listener that asks FloatCoreManager to hide the float for each activity it is told
 * about, reaching the manager through InitResultCallback.outer.
 */
package com.cw.platform.core.manager;

import android.app.Activity;

import com.cw.platform.core.support.AppLifecycleHelper;

/**
 * Listener nested in InitResultCallback that keeps a reference to it. It hides the float for
 * activities other than the game's primary one.
 */
class FloatHideListener
  implements AppLifecycleHelper.ActivityListener
{
  final InitResultCallback parent;

  FloatHideListener(InitResultCallback callback)
  {
    parent = callback;
  }
  
  @Override
  public void onActivity(Activity activity) {
    parent.outer.onHideFloat(activity);
  }
}
