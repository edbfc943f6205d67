/*
 * Shows an update page that downloads a new APK through FileDownloader and hands it to the system
 * installer. One int state (idle, downloading, paused, complete, failed, installing) drives
 * everything: refreshUi turns it into visible layouts, progress, status text and button labels,
 * and onClick chooses the next step from it. Downloader callbacks act only while the state is
 * STATE_DOWNLOADING, so pausing, cancelling, leaving or destroying the page just changes the state
 * and later events are dropped. onCreate must call restoreState, then initViews, then refreshUi,
 * because refreshUi needs both the restored fields and the found views. With a forced update, the
 * ways of leaving the page lead to an exit-game dialog instead.
 */
package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cw.platform.common.download.DownloadInfo;
import com.cw.platform.common.download.DownloadListener;
import com.cw.platform.common.download.FileDownloader;
import com.cw.platform.common.util.AppUtils;
import com.cw.platform.common.util.FileUtils;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.manager.PermissionManager;

import java.io.File;

/**
 * 下载升级
 */
public class UpdateActivity extends BaseActivity implements View.OnClickListener, DownloadListener {

    /**
     * These keys serve both the launch extras and the saved instance state, so restoreState can
     * read either bundle the same way; EXTRA_SIZE is the one key only ever read from the launch
     * Intent.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_SIZE = "mSize";
    private static final String EXTRA_COMPLETE = "complete";
    private static final String EXTRA_FILE_PATH = "file_path";
    private static final String EXTRA_STATE = "state";
    private static final String EXTRA_PROGRESS = "progress";
    private static final String EXTRA_FORCE_UPDATE = "force_update";

    /**
     * The state values are stored as plain ints under EXTRA_STATE, so renumbering them changes
     * what a restored bundle means.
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
    /**
     * Written by the click handlers and the download callbacks, and read by refreshUi and every
     * callback guard.
     */
    private int state;
    private String fileSize;
    private String filePath;
    /**
     * Kept as text in float form and parsed back by refreshUi, e.g. "62.0" gives a bar at 62.
     */
    private String progressPercent;
    private boolean forceUpdate;
    /**
     * Set when an APK has been handed to the installer or when the page was launched with
     * complete; on restore it picks STATE_COMPLETE as the default state.
     */
    private boolean completed;

    // Accessors used by the callback classes
    static String getFilePath(UpdateActivity activity) {
        return activity.filePath;
    }

    static void updateProgress(UpdateActivity activity, int percent) {
        activity.updateProgress(percent);
    }

    static void installPackage(UpdateActivity activity, File file) {
        activity.installPackage(file);
    }

    static boolean isCompleted(UpdateActivity activity) {
        return activity.completed;
    }

    static void cancelDownload(UpdateActivity activity) {
        activity.cancelDownload();
    }

    static boolean isForceUpdate(UpdateActivity activity) {
        return activity.forceUpdate;
    }

    static void showExitDialog(UpdateActivity activity) {
        activity.showExitDialog();
    }

    static void exitApp(UpdateActivity activity) {
        activity.exitApp();
    }

    static void showUpdateDialog(UpdateActivity activity) {
        activity.showUpdateDialog();
    }

    static void retryDownload(UpdateActivity activity) {
        activity.retryDownload();
    }

    @Override
    public void onDownloadComplete(DownloadInfo dlInfo) {
        // A download cancelled, paused or left with the page installs nothing.
        if (STATE_DOWNLOADING != state) {
            return;
        }
        progressPercent = "100.0";
        progressBar.setProgress(100);
        statusText.setText(formatString("cw_downloading", progressPercent));

        // The downloader saves into the parent directory and file name taken from filePath in
        // retryDownload, so this rebuilds that same path.
        String path = dlInfo.getSaveDir() + File.separator + dlInfo.getFileName();
        File apkFile = new File(path);
        // installPackage records the path, marks the download complete and opens the installer in
        // one step.
        installPackage(apkFile);
    }

    private void cancelDownload() {
        // The downloader cannot be stopped; its later events are ignored outside STATE_DOWNLOADING.
        state = STATE_IDLE;
        progressPercent = "0.0";
        refreshUi();
    }

    public static void start(Context context, long size, String url, boolean forceUpdate, String filePath,
            boolean complete) {
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra(EXTRA_SIZE, size);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_FORCE_UPDATE, forceUpdate);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_COMPLETE, complete);
        // A context that is not an Activity has no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void restoreState(Bundle icicle) {
        // Saved state wins over the launch extras after a recreation.
        Bundle args = icicle != null ? icicle : getIntent().getExtras();
        if (args == null) {
            args = new Bundle();
        }
        downloadUrl = args.getString(EXTRA_URL);
        filePath = args.getString(EXTRA_FILE_PATH);
        forceUpdate = args.getBoolean(EXTRA_FORCE_UPDATE);
        completed = args.getBoolean(EXTRA_COMPLETE);
        // The size is always taken from the launch Intent, even after recreation, since
        // onSaveInstanceState does not store it; a missing extra formats as a size of 0.
        fileSize = FileUtils.formatFileSize(getIntent().getLongExtra(EXTRA_SIZE, 0L));
        // A page launched with complete=true and no saved state opens on the install buttons
        // instead of the download offer.
        state = args.getInt(EXTRA_STATE, completed ? STATE_COMPLETE : STATE_IDLE);
        progressPercent = args.getString(EXTRA_PROGRESS, "0.0");
        // The download of an earlier instance reports to that instance, so here it counts as paused.
        if (STATE_DOWNLOADING == state) {
            state = STATE_PAUSED;
        }
    }

    private void initViews() {
        completeLayout = (LinearLayout) findViewByResName("cw_update_download_size_bg");
        downloadLayout = (LinearLayout) findViewByResName("cw_update_progress_bg");
        errorLayout = (LinearLayout) findViewByResName("cw_update_break_point_tip_bg");
        sizeText = (TextView) findViewByResName("cw_update_download_size_tv");
        titleText = (TextView) findViewByResName("cw_update_content_title_tv");
        speedText = (TextView) findViewByResName("cw_update_content_tv");
        statusText = (TextView) findViewByResName("cw_update_download_tip_tv");
        progressBar = (ProgressBar) findViewByResName("cw_update_download_progress_bar");
        cancelButton = (Button) findViewByResName("cw_update_left_btn");
        confirmButton = (Button) findViewByResName("cw_update_right_btn");
        // With a maximum of 100 the percent values from the downloader can be set directly.
        progressBar.setMax(100);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void checkInstall() {
        // The saved file is read from storage, so the storage permission comes first.
        PermissionManager.checkPermission(this, false, true, new UpdateInstallPermissionCallback(this));
    }

    private void openInstaller() {
        // Uses filePath as given at launch or as set by installPackage.
        AppUtils.installApk(this, new File(filePath));
    }

    private void pauseDownload() {
        // The downloader cannot pause; its events are ignored until the download starts again.
        state = STATE_PAUSED;
        refreshUi();
    }

    private void resumeDownload() {
        // Resuming goes through the same permission check as a fresh start.
        startDownload();
    }

    private void startDownload() {
        // The file goes to storage, so the storage permission comes first.
        PermissionManager.checkPermission(this, false, true, new UpdateDownloadPermissionCallback(this));
    }

    private void refreshUi() {
        boolean idle = STATE_IDLE == state;
        // Complete and installing look the same: a full bar and the install button.
        boolean done = STATE_COMPLETE == state || STATE_INSTALLING == state;
        completeLayout.setVisibility(idle ? View.VISIBLE : View.GONE);
        downloadLayout.setVisibility(idle ? View.GONE : View.VISIBLE);
        // The break-point tip shows for both a pause and a failure.
        errorLayout.setVisibility(STATE_PAUSED == state || STATE_FAILED == state ? View.VISIBLE : View.GONE);
        titleText.setText(getString("cw_new_version_found"));
        updateSizeText();
        // The stored text is truncated to an int, e.g. "45.7" gives 45; a finished download always
        // shows 100.
        progressBar.setProgress(done ? 100 : (int) Float.parseFloat(progressPercent));
        if (done) {
            statusText.setText(getString("cw_download_complete_tip"));
        } else if (STATE_FAILED == state) {
            statusText.setText(getString("cw_download_interrupt"));
        } else if (STATE_PAUSED == state) {
            statusText.setText(getString("cw_download_pause"));
        } else {
            statusText.setText(formatString("cw_downloading", progressPercent));
        }
        // A forced update offers leaving the game instead of a later update.
        if (idle || done) {
            cancelButton.setText(getString(forceUpdate ? "cw_exit_game" : "cw_update_later"));
            // These labels match onClick: idle starts the download and done installs.
            confirmButton.setText(getString(idle ? "cw_update_right_now" : "cw_install_right_now"));
        } else {
            cancelButton.setText(getString("cw_cancel"));
            // Downloading offers pause, paused offers continue, failed offers retry, as the
            // onClick switch expects.
            confirmButton.setText(getString(STATE_DOWNLOADING == state ? "cw_pause"
                    : STATE_PAUSED == state ? "cw_continue_download" : "cw_retry"));
        }
    }

    private void retryDownload() {
        // The state is set before the download starts so that onDownloadStart and every later
        // event pass their guards; completed is cleared for the new file.
        state = STATE_DOWNLOADING;
        completed = false;
        progressPercent = "0.0";
        refreshUi();
        File apkFile = new File(filePath);
        // The whole file is requested again into filePath's directory and name, with the progress
        // reset to zero just above.
        FileDownloader.download(downloadUrl, apkFile.getParentFile(), apkFile.getName(), this);
    }

    private void updateSizeText() {
        sizeText.setText(fileSize);
    }

    private void showInstallDialog() {
        // Moves to the install buttons without starting the installer.
        state = STATE_COMPLETE;
        refreshUi();
    }

    private void showUpdateDialog() {
        state = STATE_IDLE;
        refreshUi();
    }

    private void exitApp() {
        finish();
        // finish runs before the process is stopped.
        AppUtils.forceStopSelf(this);
    }

    private void showExitDialog() {
        // Cancel keeps the page; the confirm button leaves the game.
        showChoiceDialog(getString("cw_exit_game_tip"), null, new UpdateExitGameListener(this));
    }

    private void installPackage(File apkFile) {
        // The absolute path is kept so openInstaller and onSaveInstanceState use the file just
        // downloaded.
        filePath = apkFile.getAbsolutePath();
        completed = true;
        // STATE_INSTALLING keeps the install button, so a tap on confirm runs checkInstall again.
        state = STATE_INSTALLING;
        refreshUi();
        openInstaller();
    }

    private void updateProgress(int percent) {
        // Kept in one-decimal form, e.g. "45.0".
        progressPercent = String.valueOf((float) percent);
        progressBar.setProgress(percent);
        statusText.setText(formatString("cw_downloading", progressPercent));
    }

    @Override
    public void onDownloadStart(DownloadInfo dlInfo) {
        if (STATE_DOWNLOADING == state) {
            // A new download starts from an empty bar.
            updateProgress(0);
        }
    }

    @Override
    public void onDownloadError(DownloadInfo dlInfo, String error) {
        // The error is logged for every download, even when the page no longer waits for one.
        LogUtils.warnMessage(TAG, "update download failed: " + error);
        if (STATE_DOWNLOADING == state) {
            // The failed state shows the break-point tip and turns the confirm button into retry.
            state = STATE_FAILED;
            refreshUi();
        }
    }

    @Override
    public void onDownloadProgress(DownloadInfo dlInfo, String progress) {
        // progress is the download speed as text; the percent comes from the info.
        if (STATE_DOWNLOADING == state) {
            // The downloader's progress is truncated to a whole percent.
            updateProgress((int) dlInfo.getProgress());
            speedText.setText(progress);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves a forced update directly; otherwise the download is dropped and the
        // page closes.
        if (forceUpdate) {
            showExitDialog();
        } else {
            cancelDownload();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // A repeated tap within the double-click window is ignored, so one tap cannot start two
        // downloads.
        if (isDoubleClick()) {
            return;
        }
        if (v.equals(confirmButton)) {
            switch (state) {
                case STATE_DOWNLOADING:
                    pauseDownload();
                    break;
                case STATE_PAUSED:
                    resumeDownload();
                    break;
                case STATE_COMPLETE:
                case STATE_INSTALLING:
                    checkInstall();
                    break;
                case STATE_IDLE:
                case STATE_FAILED:
                default:
                    startDownload();
            }
        } else if (v.equals(cancelButton)) {
            // Any download that is running, paused or failed asks before it is dropped.
            if (STATE_DOWNLOADING == state || STATE_PAUSED == state || STATE_FAILED == state) {
                // Continue keeps the download; the confirm button cancels it.
                showChoiceDialog(getString("cw_download_cancel_tip"), getString("cw_continue_download"), null,
                        getString("cw_sure"), new UpdateCancelDownloadListener(this));
            } else if (forceUpdate) {
                showExitDialog();
            } else {
                // Idle or done with no forced update just closes the page.
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(getLayoutId("cw_activity_update"));
        restoreState(savedInstanceState);
        initViews();
        refreshUi();
    }

    @Override
    protected void onDestroy() {
        // Events of a download still running are ignored once the page is gone.
        state = STATE_IDLE;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The size is not saved; restoreState reads it from the launch Intent again.
        outState.putString(EXTRA_URL, downloadUrl);
        outState.putString(EXTRA_FILE_PATH, filePath);
        outState.putBoolean(EXTRA_FORCE_UPDATE, forceUpdate);
        outState.putBoolean(EXTRA_COMPLETE, completed);
        outState.putInt(EXTRA_STATE, state);
        outState.putString(EXTRA_PROGRESS, progressPercent);
        super.onSaveInstanceState(outState);
    }
}
