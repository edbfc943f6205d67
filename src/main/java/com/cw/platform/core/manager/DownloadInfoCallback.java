/*
 * Starts the app download chain once the download info arrives. The info goes to a
 * DownloadPermissionTask on the activity's UI thread, which checks the permissions.
 * DownloadPermissionCallback then either posts a DownloadStartTask or tells the dismiss listener.
 * On error, a toast shows the message, or the JniConstants text for the code when the message is
 * empty, and the dismiss listener is told if there is one.
 */
package com.cw.platform.core.manager;

import android.app.Activity;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.common.util.ToastUtil;
import com.cw.platform.core.code.JniConstants;
import com.cw.platform.core.bean.DownloadInfo;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.view.DownloadAppDialog;

/**
 * Request callback that keeps the activity, float flag and dismiss listener. The nested classes
 * read these through their parent fields.
 */
final class DownloadInfoCallback
  implements Callback
{
  final Activity activity;
  final boolean isFloat;
  final DownloadAppDialog.DismissListener dismissListener;

  DownloadInfoCallback(Activity paramActivity, boolean paramBoolean, DownloadAppDialog.DismissListener paramDismissListener)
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
   * The info passed in here is what DownloadPermissionTask later keeps as its own info field.
   */
  public void onDownloadInfo(final DownloadInfo info)
  {
    // The permission request needs the main thread.
    activity.runOnUiThread(new DownloadPermissionTask(this, info));
  }
  
  @Override
  public void onError(int errorCode, String errorMsg)
  {
    ToastUtil.showShort(activity, StringUtils.isEmpty(errorMsg)
            ? JniConstants.lookupStringWithContext(activity, errorCode) : errorMsg);
    // The listener is optional, and a null one is skipped.
    if (null != dismissListener) {
      dismissListener.onDismiss();
    }
  }
}
