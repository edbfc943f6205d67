/*
 * Waits for a completion signal and then reports an error through FloatCoreManager with the values
 * captured at construction.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.listener.Callback;

/**
 * Holds type, text, detail and extra until completion. Only a null result passes the Void cast in
 * onResult.
 */
class ErrorReportCallback
  implements Callback
{
  final FloatCoreManager outer;
  final Context context;
  final int type;
  final String text;
  final String detail;
  final String extra;

  ErrorReportCallback(FloatCoreManager paramFloatCoreManager, Context paramContext, int paramInt, String paramString1, String paramString2, String paramString3)
  {
    outer = paramFloatCoreManager;
    context = paramContext;
    type = paramInt;
    text = paramString1;
    detail = paramString2;
    extra = paramString3;
  }

  @Override
  public void onResult(Object o)
  {
    onCompleted((Void) o);
  }
  
  public void onCompleted(Void aVoid)
  {
    // reportError takes text and detail before type, so the values go in a different order from
    // the constructor's.
    outer.reportError(context, text, detail, type, extra);
  }
}
