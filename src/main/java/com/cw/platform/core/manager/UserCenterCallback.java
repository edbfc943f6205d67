/*
 * Listener that, when the awaited step completes, calls the static
 * FloatCoreManager.callShowUserCenter with the manager and context captured at construction.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.listener.Callback;

/**
 * Void has no instances, so null is the only value that gets through the cast in onResult.
 * Anything else throws ClassCastException.
 */
class UserCenterCallback
  implements Callback
{
  final FloatCoreManager outer;
  final Context context;

  UserCenterCallback(FloatCoreManager paramFloatCoreManager, Context paramContext)
  {
    outer = paramFloatCoreManager;
    context = paramContext;
  }

  @Override
  public void onResult(Object o)
  {
    onCompleted((Void) o);
  }
  
  public void onCompleted(Void result)
  {
    // The result carries no data, so every completion makes the same call.
    FloatCoreManager.callShowUserCenter(outer, context);
  }
}
