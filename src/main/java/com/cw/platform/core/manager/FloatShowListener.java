/*
 * An activity listener that calls FloatCoreManager.onShowFloat for each activity it is told about,
 * reaching the manager through InitResultCallback.outer.
 */
package com.cw.platform.core.manager;

import android.app.Activity;

import com.cw.platform.core.support.AppLifecycleHelper;

/**
 * Listener nested in InitResultCallback that keeps a reference to it. It offers the float for
 * the game's primary activity.
 */
class FloatShowListener
  implements AppLifecycleHelper.ActivityListener
{
  final InitResultCallback parent;

  FloatShowListener(InitResultCallback callback)
  {
    parent = callback;
  }
  
  @Override
  public void onActivity(Activity activity) {
    parent.outer.onShowFloat(activity);
  }
}
