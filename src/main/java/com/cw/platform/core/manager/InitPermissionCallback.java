/*
 * Listener for a permission request made during float setup: when the results arrive, it moves
 * FloatCoreManager on to its start step with the stored context.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.common.util.permission.PermissionResult;
import com.cw.platform.core.listener.Callback;

import java.util.List;

/**
 * Callback for a permission check. onResult casts the raw value to List, so any other type throws
 * ClassCastException, while null passes through.
 */
class InitPermissionCallback
  implements Callback
{
  final FloatCoreManager outer;
  final Context context;

  InitPermissionCallback(FloatCoreManager paramFloatCoreManager, Context paramContext)
  {
    outer = paramFloatCoreManager;
    context = paramContext;
  }

  @Override
  public void onResult(Object o)
  {
    // The raw List is passed on unchecked; its elements are never read here, so their type does
    // not matter to this class.
    onPermissionResult((List) o);
  }
  
  public void onPermissionResult(List<PermissionResult> result)
  {
    // Whatever was granted, init goes on.
    FloatCoreManager.callOnStart(outer, context);
  }
}
