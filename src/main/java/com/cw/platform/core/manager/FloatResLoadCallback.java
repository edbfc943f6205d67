/*
 * Routes a loaded FloatResItem either to the caller's callback or, when none was given, to
 * FloatCoreManager.callInitFloat.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.floatwindow.FloatResItem;
import com.cw.platform.core.listener.Callback;

/**
 * Like FloatResInitCallback, but it also keeps the caller's callback alongside the manager.
 */
class FloatResLoadCallback
  implements Callback
{
  final FloatCoreManager outer;
  final Callback callback;

  FloatResLoadCallback(FloatCoreManager paramFloatCoreManager, Callback paramCallback)
  {
    outer = paramFloatCoreManager;
    callback = paramCallback;
  }

  @Override
  public void onResult(Object o)
  {
    onFloatRes((FloatResItem) o);
  }
  
  public void onFloatRes(FloatResItem result)
  {
    // The caller's callback gets the item when there is one; otherwise it goes to the host.
    if (callback != null) {
      callback.onResult(result);
    } else {
      // Reached only when no caller callback was given, and a null item is passed on unchanged
      // here too.
      FloatCoreManager.callInitFloat(outer, result);
    }
  }
}
