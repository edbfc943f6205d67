/*
 * Updates the float state for one item when run, with the manager, context and item id captured at
 * construction.
 */
package com.cw.platform.core.manager;

import android.content.Context;

/**
 * Passes itemId to updateFloatState, always with isWifiInit set to true.
 */
class FloatStateTask
  implements Runnable
{
  final FloatCoreManager outer;
  final Context context;
  final int itemId;

  FloatStateTask(FloatCoreManager paramFloatCoreManager, Context paramContext, int paramInt)
  {
    outer = paramFloatCoreManager;
    context = paramContext;
    itemId = paramInt;
  }
  
  @Override
  public void run()
  {
    outer.updateFloatState(context, itemId, true);
  }
}
