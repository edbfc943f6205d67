package com.cw.platform.core.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetCopier {

    private static AssetCopier instance = null;

    private AppUtils.InstalledApp fileCopier;
    private ActionReceiver receiver = null;
    private CopyListener copyListener = null;

    public boolean copyAsset(Context context, String fn, String dest) {
        boolean result = false;

        try {
            InputStream is = context.getAssets().open(fn);

            File destFile = new File(dest);
            destFile.getParentFile().mkdirs();
            destFile.createNewFile();

            FileOutputStream fos = new FileOutputStream(destFile);
            byte[] buf = new byte[1024 * 1024];
            int len;
            while ( ( len = is.read(buf) ) > 0 ) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            fos.close();
            is.close();

            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            System.gc();
        }

        return result;
    }

    private void startCopyTask(Context context, String path) {
        JniLib1561601075.cV(this, context, path, 1270);
    }

    private void registerReceiver(Context
                                          context) {
        JniLib1561601075.cV(this, context, 1271);
    }

    private void unregisterReceiver(Context context) {
        JniLib1561601075.cV(this, context, 1272);
    }

    public synchronized static AssetCopier getInstance() {
        return (AssetCopier) JniLib1561601075.cL(1273);
    }

    public void startCopy(Context context, CopyListener listener) {
        JniLib1561601075.cV(this, context, listener, 1268);
    }

    public void startCopyTo(Context context, File dest, CopyListener listener) {
        JniLib1561601075.cV(this, context, dest, listener, 1269);
    }

    private class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            JniLib1561601075.cV(this, context, intent, 1267);
        }
    }

    public interface CopyListener {
        void onCopyStart();
        void onCopyFinish();
        void onCopyError();
    }

}
