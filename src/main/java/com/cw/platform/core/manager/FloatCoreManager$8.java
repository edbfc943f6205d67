package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.callback.RequestCallback;

/**
 * Result of an init request. Success is cast to InitData, with null passing through. On error, the
 * code and message are forwarded as given.
 */
class FloatCoreManager$8
  implements RequestCallback
{
  final FloatCoreManager outer;
  final Context context;

  FloatCoreManager$8(FloatCoreManager paramFloatCoreManager, Context paramContext)
  {
    outer = paramFloatCoreManager;
    context = paramContext;
  }

  @Override
  public void onSuccess(Object o)
  {
    onInitData((InitData) o);
  }
  
  public void onInitData(final InitData result)
  {
    JniLib1561601075.cV(this, result, 1021);
  }
  
  @Override
  public void onError(int code, String msg)
  {
    JniLib1561601075.cV(this, code, msg, 1022);
  }
}
