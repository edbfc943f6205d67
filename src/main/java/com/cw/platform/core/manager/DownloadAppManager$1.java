package com.cw.platform.core.manager;

import android.app.Activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.DownloadInfo;
import com.cw.platform.core.callback.RequestCallback;
import com.cw.platform.core.view.DownloadAppDialog;

/**
 * Request callback that keeps the activity, float flag and dismiss listener. The nested classes
 * read these through their parent fields.
 */
final class DownloadAppManager$1
  implements RequestCallback
{
  final Activity activity;
  final boolean isFloat;
  final DownloadAppDialog.DismissListener dismissListener;

  DownloadAppManager$1(Activity paramActivity, boolean paramBoolean, DownloadAppDialog.DismissListener paramDismissListener)
  {
    activity = paramActivity;
    isFloat = paramBoolean;
    dismissListener = paramDismissListener;
  }

  @Override
  public void onSuccess(Object o)
  {
    onDownloadInfo((DownloadInfo) o);
  }
  
  /**
   * The info passed in here is what DownloadAppManager$1$1 later keeps as its own info field.
   */
  public void onDownloadInfo(final DownloadInfo info)
  {
    JniLib1561601075.cV(this, info, 1068);
  }
  
  @Override
  public void onError(int errorCode, String errorMsg)
  {
    JniLib1561601075.cV(this, errorCode, errorMsg, 1069);
  }
}
