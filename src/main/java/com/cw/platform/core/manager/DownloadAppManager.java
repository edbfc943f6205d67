package com.cw.platform.core.manager;

import android.app.Activity;

import com.cw.platform.core.callback.SdkApi;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.DownloadInfo;
import com.cw.platform.core.view.DownloadAppDialog;

/**
 * Asks the server where the companion app is, checks storage permission, then shows the
 * download dialog.
 */
public class DownloadAppManager {
    private static final String TAG = LogUtils.makeTag("DownloadEwanAppManager");

    /**
     * Package-level entry that lets DownloadStartTask reach the private downloadWithBean.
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
        SdkApi.fetchItem(activity, appId, new DownloadInfoCallback(activity, isFloat, dismissListener));
    }

    private static void downloadWithBean(Activity activity, DownloadInfo info, boolean isFloat
            , DownloadAppDialog.DismissListener dismissListener) {
        DownloadAppDialog.show(activity, info.getUrl(), info.getAppName(), dismissListener);
    }
}
