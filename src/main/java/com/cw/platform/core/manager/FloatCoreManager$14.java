package com.cw.platform.core.manager;

import android.content.Context;

/**
 * Passes itemId to updateFloatState as its copyState, always with isWifiInit set to true.
 */
class FloatCoreManager$14
  implements Runnable
{
  final FloatCoreManager outer;
  final Context context;
  final int itemId;

  FloatCoreManager$14(FloatCoreManager paramFloatCoreManager, Context paramContext, int paramInt)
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
