/*
 * Listener that, once an awaited step completes, either refreshes the float item or pauses the
 * float, depending on the flag fixed at construction. The choice is made in onCompleted and routed
 * through static FloatCoreManager helpers with the stored manager, context and item id.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.listener.Callback;

/**
 * Keeps the visibility flag, context and item id for when the callback completes. Only a null
 * result gets past the Void cast.
 */
class FloatVisibilityCallback
  implements Callback
{
  final FloatCoreManager outer;
  final boolean visible;
  final Context context;
  final int itemId;

  FloatVisibilityCallback(FloatCoreManager paramFloatCoreManager, boolean paramBoolean, Context paramContext, int paramInt)
  {
    outer = paramFloatCoreManager;
    visible = paramBoolean;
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
    // itemId is used only on the visible branch; the pause path needs just the context.
    if (visible) {
      FloatCoreManager.callRefreshFloat(outer, context, itemId);
    } else {
      FloatCoreManager.callOnPause(outer, context);
    }
  }
}
