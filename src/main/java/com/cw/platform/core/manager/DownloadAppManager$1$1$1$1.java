package com.cw.platform.core.manager;

class DownloadAppManager$1$1$1$1
  implements Runnable
{
  final DownloadAppManager$1$1$1 parent;

  DownloadAppManager$1$1$1$1(DownloadAppManager$1$1$1 param1)
  {
    parent = param1;
  }
  
  @Override
  public void run()
  {
    // The info comes from DownloadAppManager$1$1. The activity, float flag and listener come from
    // DownloadAppManager$1, three parent levels up.
    DownloadAppManager.callDownloadWithBean(parent.parent.parent.activity, parent.parent.info, parent.parent.parent.isFloat, parent.parent.parent.dismissListener);
  }
}
