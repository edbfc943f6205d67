package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.download.DownloadInfo;
import com.cw.platform.common.download.DownloadListener;
import com.cw.platform.common.util.LogUtils;

import java.io.File;

/**
 * 下载升级
 */
public class UpdateActivity extends BaseActivity implements View.OnClickListener, DownloadListener {

    /**
     * The string values, not the constant names, are the Bundle keys. EXTRA_SIZE's key is "mSize".
     * Changing a value means extras or saved state written under the old key are no longer found.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_SIZE = "mSize";
    private static final String EXTRA_COMPLETE = "complete";
    private static final String EXTRA_FILE_PATH = "file_path";
    private static final String EXTRA_STATE = "state";
    private static final String EXTRA_PROGRESS = "progress";
    private static final String EXTRA_FORCE_UPDATE = "force_update";

    /**
     * Download states. Each value must stay distinct, since the state field holds exactly one of
     * them at a time.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_COMPLETE = 3;
    private static final int STATE_FAILED = 4;
    private static final int STATE_INSTALLING = 5;

    private static final String TAG = LogUtils.makeTag("UpdateActivity");

    private String downloadUrl;
    private LinearLayout errorLayout;
    private LinearLayout completeLayout;
    private LinearLayout downloadLayout;
    private TextView titleText;
    private TextView sizeText;
    private TextView speedText;
    private TextView statusText;
    private Button cancelButton;
    private Button confirmButton;
    private ProgressBar progressBar;
    private int state;
    private String fileSize;
    private String filePath;
    /**
     * The percent is kept as text. onDownloadComplete writes it in one-decimal form, "100.0".
     */
    private String progressPercent;
    private boolean forceUpdate;
    private boolean completed;

    // Accessors used by the callback classes
    static String access$2900(UpdateActivity activity) {
        return activity.filePath;
    }

    static void access$3000(UpdateActivity activity, int percent) {
        activity.updateProgress(percent);
    }

    static void access$3100(UpdateActivity activity, File file) {
        activity.installPackage(file);
    }

    /**
     * These static bridges let same-package classes read private state and call private methods
     * without widening their visibility.
     */
    static boolean access$3200(UpdateActivity activity) {
        return activity.completed;
    }

    static void access$3300(UpdateActivity activity) {
        activity.cancelDownload();
    }

    static boolean access$3400(UpdateActivity activity) {
        return activity.forceUpdate;
    }

    static void access$3500(UpdateActivity activity) {
        activity.showExitDialog();
    }

    static void access$3600(UpdateActivity activity) {
        activity.exitApp();
    }

    static void access$3700(UpdateActivity activity) {
        activity.showUpdateDialog();
    }

    @Override
    public void onDownloadComplete(DownloadInfo dlInfo) {
        // Progress is forced to 100 on completion whatever the last progress callback reported, so
        // the bar always ends full.
        progressPercent = "100.0";
        progressBar.setProgress(100);
        statusText.setText(getFormattedString("cw_downloading", progressPercent));

        // Example: save dir "/sdcard/dl" and file name "a.apk" give "/sdcard/dl/a.apk".
        // java.io.File collapses a doubled separator if the dir already ends with one.
        String path = dlInfo.getSaveDir() + File.separator + dlInfo.getFileName();
        File apkFile = new File(path);
        // Install starts straight from this callback. This method does no existence or size check
        // on the file first.
        installPackage(apkFile);
    }

    private void cancelDownload() {
        JniLib1561601075.cV(this, 740);
    }

    /**
     * Static launcher. The caller passes every value the screen needs, including whether the
     * update is forced and whether the file is already complete.
     */
    public static void start(Context context, long size, String url, boolean forceUpdate, String filePath,
            boolean complete) {
        JniLib1561601075.cV(context, size, url, forceUpdate, filePath, complete, 741);
    }

    private void restoreState(Bundle icicle) {
        JniLib1561601075.cV(this, icicle, 742);
    }

    private void initViews() {
        JniLib1561601075.cV(this, 743);
    }

    private void checkInstall() {
        JniLib1561601075.cV(this, 744);
    }

    private void openInstaller() {
        JniLib1561601075.cV(this, 745);
    }

    private void pauseDownload() {
        JniLib1561601075.cV(this, 746);
    }

    private void resumeDownload() {
        JniLib1561601075.cV(this, 747);
    }

    private void startDownload() {
        JniLib1561601075.cV(this, 748);
    }

    private void refreshUi() {
        JniLib1561601075.cV(this, 749);
    }

    private void retryDownload() {
        JniLib1561601075.cV(this, 750);
    }

    private void updateSizeText() {
        JniLib1561601075.cV(this, 751);
    }

    private void showInstallDialog() {
        JniLib1561601075.cV(this, 752);
    }

    private void showUpdateDialog() {
        JniLib1561601075.cV(this, 753);
    }

    private void exitApp() {
        JniLib1561601075.cV(this, 754);
    }

    private void showExitDialog() {
        JniLib1561601075.cV(this, 755);
    }

    private void installPackage(File apkFile) {
        JniLib1561601075.cV(this, apkFile, 756);
    }

    private void updateProgress(int percent) {
        JniLib1561601075.cV(this, percent, 757);
    }

    @Override
    public void onDownloadStart(DownloadInfo dlInfo) {
        JniLib1561601075.cV(this, dlInfo, 732);
    }

    @Override
    public void onDownloadError(DownloadInfo dlInfo, String error) {
        JniLib1561601075.cV(this, dlInfo, error, 733);
    }

    @Override
    public void onDownloadProgress(DownloadInfo dlInfo, String progress) {
        JniLib1561601075.cV(this, dlInfo, progress, 734);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 735);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 736);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 737);
    }

    @Override
    protected void onDestroy() {
        JniLib1561601075.cV(this, 738);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 739);
    }
}
