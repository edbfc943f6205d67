package com.cw.platform.core.manager;

import com.cw.platform.core.bean.DownloadInfo;

class DownloadPermissionTask
  implements Runnable
{
  final DownloadInfoCallback parent;
  final DownloadInfo info;

  DownloadPermissionTask(DownloadInfoCallback param1, DownloadInfo paramDownloadInfo)
  {
    parent = param1;
    info = paramDownloadInfo;
  }
  
  @Override
  public void run()
  {
    // The permission check takes the flags false, true, false, and its answer goes to
    // DownloadPermissionCallback.
    PermissionManager.checkPermissionWithFlag(parent.activity, false, true, false, new DownloadPermissionCallback(this));
  }
}
