/*
 * The last link of the download chain; it starts the download with the values the earlier links
 * gathered.
 */
package com.cw.platform.core.manager;

class DownloadStartTask
  implements Runnable
{
  final DownloadPermissionCallback parent;

  DownloadStartTask(DownloadPermissionCallback callback)
  {
    // The only way back into the chain; every value the task uses is read through it.
    parent = callback;
  }
  
  @Override
  public void run()
  {
    // The info comes from DownloadPermissionTask. The activity, float flag and listener come from
    // DownloadInfoCallback, three parent levels up.
    DownloadAppManager.callDownloadWithBean(parent.parent.parent.activity, parent.parent.info, parent.parent.parent.isFloat, parent.parent.parent.dismissListener);
  }
}
