/*
 * Listener that, when the awaited step completes, hides the float item with the stored id by
 * calling the static FloatCoreManager.callHideFloatItem with the manager and context captured at
 * construction.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.listener.Callback;

/**
 * Same shape as ShowFloatItemCallback but hides the item instead of showing it. Only a null result
 * passes the Void cast.
 */
class HideFloatItemCallback
  implements Callback
{
  final FloatCoreManager outer;
  final Context context;
  final int itemId;

  HideFloatItemCallback(FloatCoreManager paramFloatCoreManager, Context paramContext, int paramInt)
  {
    outer = paramFloatCoreManager;
    context = paramContext;
    itemId = paramInt;
  }

  @Override
  public void onResult(Object o)
  {
    onCompleted((Void) o);
  }
  
  public void onCompleted(Void result)
  {
    // The result value plays no part, so every completion hides the same item.
    FloatCoreManager.callHideFloatItem(outer, context, itemId);
  }
}
