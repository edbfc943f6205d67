/*
 * The second link of the download chain; it turns the permission answer into either a posted
 * DownloadStartTask or a dismiss call.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.listener.Callback;

/**
 * onResult casts to Boolean, so null gets through and any other type throws ClassCastException.
 */
class DownloadPermissionCallback
  implements Callback
{
  final DownloadPermissionTask parent;

  DownloadPermissionCallback(DownloadPermissionTask task)
  {
    parent = task;
  }

  @Override
  public void onResult(Object o)
  {
    onPermissionChecked((Boolean) o);
  }

  /**
   * A null answer counts as no permission, since Boolean.TRUE.equals(null) is false and the
   * dismiss path runs.
   */
  public void onPermissionChecked(Boolean result)
  {
    // Without storage permission there is no download; the dismiss listener is told.
    if (Boolean.TRUE.equals(result)) {
      parent.parent.activity.runOnUiThread(new DownloadStartTask(this));
    } else if (null != parent.parent.dismissListener) {
      parent.parent.dismissListener.onDismiss();
    }
  }
}
