/*
 * Captures a manager and a context so the float service can be started and then stopped later,
 * when the task runs.
 */
package com.cw.platform.core.manager;

import android.content.Context;

class FloatServiceTask
  implements Runnable
{
  final FloatCoreManager outer;
  final Context context;

  FloatServiceTask(FloatCoreManager paramFloatCoreManager, Context paramContext)
  {
    outer = paramFloatCoreManager;
    context = paramContext;
  }
  
  @Override
  public void run()
  {
    // The service is started and then stopped on the same context, in that fixed order.
    outer.startFloatService(context);
    outer.stopFloatService(context);
  }
}
