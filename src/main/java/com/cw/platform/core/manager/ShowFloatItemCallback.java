/*
 * Listener that, when the awaited step completes, shows the float item with the stored id via the
 * static FloatCoreManager.callShowFloatItem, using the manager and context captured at
 * construction.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.listener.Callback;

/**
 * Keeps context and itemId for the completion. As with any Void cast, only a null result reaches
 * onCompleted.
 */
class ShowFloatItemCallback
  implements Callback
{
  final FloatCoreManager outer;
  final Context context;
  final int itemId;

  ShowFloatItemCallback(FloatCoreManager paramFloatCoreManager, Context paramContext, int paramInt)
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
    // The result value is not consulted, so every completion shows the same item.
    FloatCoreManager.callShowFloatItem(outer, context, itemId);
  }
}
