package com.cw.platform.core.manager;

import android.app.Activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.DownloadInfo;
import com.cw.platform.core.view.DownloadAppDialog;

/**
 * Method bodies live in native code and are dispatched through JniLib1561601075.
 */
public class DownloadAppManager {
    private static final String TAG = LogUtils.makeTag("DownloadEwanAppManager");

    /**
     * Package-level entry that lets DownloadAppManager$1$1$1$1 reach the private downloadWithBean.
     */
    static void callDownloadWithBean(Activity activity, DownloadInfo info, boolean isFloat
            , DownloadAppDialog.DismissListener dismissListener) {
        downloadWithBean(activity, info, isFloat, dismissListener);
    }

    /**
     * Static and stateless. The activity, app id, float flag and dismiss listener are forwarded
     * unchanged, nulls included.
     */
    public static void startDownload(final Activity activity, int appId, final boolean isFloat
            , final DownloadAppDialog.DismissListener dismissListener) {
        JniLib1561601075.cV(activity, appId, isFloat, dismissListener, 1070);
    }

    private static void downloadWithBean(Activity activity, DownloadInfo info, boolean isFloat
            , DownloadAppDialog.DismissListener dismissListener) {
        JniLib1561601075.cV(activity, info, isFloat, dismissListener, 1071);
    }
}
