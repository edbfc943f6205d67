package com.cw.platform.core.manager;

import com.cw.platform.core.floatwindow.FloatResItem;
import com.cw.platform.core.listener.Callback;

/**
 * Like FloatCoreManager$4, but it also keeps the caller's callback alongside the manager.
 */
class FloatCoreManager$5
  implements Callback
{
  final FloatCoreManager outer;
  final Callback callback;

  FloatCoreManager$5(FloatCoreManager paramFloatCoreManager, Callback paramCallback)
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
      FloatCoreManager.callInitFloat(outer, result);
    }
  }
}
