/*
 * Forwards a loaded FloatResItem to FloatCoreManager.callInitFloat together with the manager it
 * was built with.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.floatwindow.FloatResItem;
import com.cw.platform.core.listener.Callback;

/**
 * Each result is cast to FloatResItem. A null result passes through, and any other type throws
 * ClassCastException.
 */
class FloatResInitCallback
  implements Callback
{
  final FloatCoreManager outer;

  FloatResInitCallback(FloatCoreManager paramFloatCoreManager)
  {
    outer = paramFloatCoreManager;
  }

  @Override
  public void onResult(Object o)
  {
    onFloatRes((FloatResItem) o);
  }
  
  public void onFloatRes(FloatResItem item)
  {
    // A null item is passed on as well, since this callback does no checks.
    FloatCoreManager.callInitFloat(outer, item);
  }
}
