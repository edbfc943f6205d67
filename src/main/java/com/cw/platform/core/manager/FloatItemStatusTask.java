/*
 * Reads the status of one float item and dispatches it through FloatCoreManager as a
 * func_update_float_item event. The context and item id are fixed when the task is created, so it
 * can run later.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.floatwindow.FloatWindowStatus;

class FloatItemStatusTask
  implements Runnable
{
  final FloatCoreManager outer;
  final Context context;
  final int itemId;

  FloatItemStatusTask(FloatCoreManager paramFloatCoreManager, Context paramContext, int paramInt)
  {
    outer = paramFloatCoreManager;
    context = paramContext;
    itemId = paramInt;
  }
  
  @Override
  public void run()
  {
    // Whatever getItemStatus returns, including null, becomes data1 of the
    // "func_update_float_item" event.
    final FloatWindowStatus status = FloatResManager.getItemStatus(context, itemId);
      outer.dispatchEvent("func_update_float_item", false
      , 0, 0, null, null, null, status, null);
  }
}
