package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.listener.Callback;

/**
 * Same shape as FloatCoreManager$12 but ends in a different fixed number. Only a null result
 * passes the Void cast.
 */
class FloatCoreManager$13
  implements Callback
{
  final FloatCoreManager outer;
  final Context context;
  final int itemId;

  FloatCoreManager$13(FloatCoreManager paramFloatCoreManager, Context paramContext, int paramInt)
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
    JniLib1561601075.cV(this, result, 1010);
  }
}
