/*
 * Runnable that downloads an update package from path into StoragePaths.DOWNLOAD_DIR and, when the
 * download reports success with a file, passes that file to AppUtils.installApk.
 * FloatCoreManager.onDownloadEnd is called on every outcome, before install is attempted.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.common.download.FileDownloader;
import com.cw.platform.common.util.AppUtils;
import com.cw.platform.core.data.StoragePaths;

import java.io.File;

/**
 * Runnable that downloads path into StoragePaths.DOWNLOAD_DIR each time it runs.
 */
class UpdateDownloadTask
  implements Runnable
{
  final FloatCoreManager outer;
  final String path;
  final Context context;
  final int index;

  UpdateDownloadTask(FloatCoreManager paramFloatCoreManager, String paramString, Context paramContext, int paramInt)
  {
    outer = paramFloatCoreManager;
    path = paramString;
    context = paramContext;
    index = paramInt;
  }
  
  @Override
  public void run()
  {
    // A new target File is built on every run. The listener hands result, file and downloadTime on
    // together.
    FileDownloader.download(path, new File(StoragePaths.DOWNLOAD_DIR), new FileDownloader.DownloadListener()
    {
      @Override
      public void onDownloaded(boolean result, File file, long downloadTime)
      {
        // A finished download is handed to the installer.
        outer.onDownloadEnd();
        // Both checks are needed: a failed download, or a reported success without a file, skips
        // the install.
        if (result && file != null) {
          AppUtils.installApk(context, file);
        }
      }
    });
  }
}
