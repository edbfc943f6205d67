/*
 * Copies a package file bundled in the app's assets to storage on a background thread, hands it to
 * the system installer and reports progress through a CopyListener. A package-added receiver is
 * registered before the copy and removed at the first such broadcast or when the copy fails. The
 * singleton holds one listener and one receiver, so a later startCopyTo replaces the listener
 * while an already registered receiver stays.
 */
package com.cw.platform.core.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cw.platform.common.util.AppUtils;
import com.cw.platform.core.data.SdkConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetCopier {

    private static AssetCopier instance = null;

    private AppUtils.InstalledApp fileCopier;
    private ActionReceiver receiver = null;
    private CopyListener copyListener = null;

    /**
     * Returns true only after the whole asset was written; the destination is overwritten, and a
     * missing asset or a write error gives false.
     */
    public boolean copyAsset(Context context, String fn, String dest) {
        boolean result = false;

        try (InputStream is = context.getAssets().open(fn)) {

            File destFile = new File(dest);
            // getParentFile is null for a bare file name, so dest must contain a folder.
            destFile.getParentFile().mkdirs();
            destFile.createNewFile();

            try (FileOutputStream fos = new FileOutputStream(destFile)) {
                byte[] buf = new byte[1024 * 1024];
                int len;
                while ( ( len = is.read(buf) ) > 0 ) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
            }

            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            System.gc();
        }

        return result;
    }

    private void startCopyTask(Context context, String path) {
        // Copies the bundled package off the main thread, then hands it to the installer; the
        // receiver reports the finished install.
        final Context appContext = context.getApplicationContext();
        final String dest = path;
        // All listener callbacks from this task run on this worker thread, not the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (copyListener != null) {
                    copyListener.onCopyStart();
                }
                if (copyAsset(appContext, "ewansdk/EWanApp.apk", dest)) {
                    // onCopyFinish comes later from the receiver, not from this thread.
                    AppUtils.installApk(appContext, new File(dest));
                } else {
                    // Dropping the receiver on failure means no install broadcast is waited for.
                    unregisterReceiver(appContext);
                    if (copyListener != null) {
                        copyListener.onCopyError();
                    }
                }
            }
        }).start();
    }

    private void registerReceiver(Context
                                          context) {
        if (receiver == null) {
            receiver = new ActionReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            context.getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    private void unregisterReceiver(Context context) {
        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public synchronized static AssetCopier getInstance() {
        if (instance == null) {
            instance = new AssetCopier();
        }
        return instance;
    }

    public void startCopy(Context context, CopyListener listener) {
        startCopyTo(context, new File(SdkConstants.StoragePaths.DOWN_DIR, "EWanApp.apk"), listener);
    }

    /**
     * The listener and receiver are set before the thread starts, so onCopyStart and the install
     * broadcast both reach them.
     */
    public void startCopyTo(Context context, File dest, CopyListener listener) {
        copyListener = listener;
        registerReceiver(context);
        startCopyTask(context, dest.getAbsolutePath());
    }

    private class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter names no package, so the first package added by any app counts as
            // finished.
            unregisterReceiver(context);
            if (copyListener != null) {
                copyListener.onCopyFinish();
            }
        }
    }

    public interface CopyListener {
        void onCopyStart();
        void onCopyFinish();
        void onCopyError();
    }

}
