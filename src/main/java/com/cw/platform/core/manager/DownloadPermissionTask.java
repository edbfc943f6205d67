/*
 * Runs the permission check for a download and holds the DownloadInfo until DownloadStartTask
 * needs it.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.DownloadInfo;

class DownloadPermissionTask
  implements Runnable
{
  final DownloadInfoCallback parent;
  /**
   * DownloadStartTask reads this later through parent.parent.info.
   */
  final DownloadInfo info;

  DownloadPermissionTask(DownloadInfoCallback callback, DownloadInfo info)
  {
    parent = callback;
    this.info = info;
  }
  
  @Override
  public void run()
  {
    // The permission check takes the flags false, true, false, and its answer goes to
    // DownloadPermissionCallback.
    PermissionManager.checkPermissionWithFlag(parent.activity, false, true, false, new DownloadPermissionCallback(this));
  }
}
