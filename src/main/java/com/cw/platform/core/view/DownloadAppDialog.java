/*
 * A non-cancelable dialog that downloads an app file and starts its install. show builds a
 * DownloadAppController, which inflates cw_dialog_download_app, keeps references to its views and
 * acts as both their click handler and the FileDownloader's DownloadListener. A click on the
 * download or retry view resets the progress and starts FileDownloader.download into
 * StoragePaths.DOWNLOAD_DIR. The listener callbacks then move the views between the started,
 * progressing, completed and failed states, and completion hands the file to AppUtils.installApk.
 * Only the close view dismisses the dialog, and it then calls the DismissListener.
 */
package com.cw.platform.core.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cw.platform.common.util.AppUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.common.download.DownloadInfo;
import com.cw.platform.common.download.DownloadListener;
import com.cw.platform.common.download.FileDownloader;
import com.cw.platform.common.util.ResUtils;
import com.cw.platform.core.data.StoragePaths;

import java.io.File;

/**
 * Download App Dialog
 */
public class DownloadAppDialog extends Dialog {

    public DownloadAppDialog(Context context) {
        super(context);
    }

    public DownloadAppDialog(Context context, int theme) {
        super(context, theme);
    }

    protected DownloadAppDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    
    public static interface DismissListener {
        public void onDismiss();
    }

    /**
     * activity, url, appName and dismissListener go to the controller unchanged. Nothing is
     * checked here.
     */
    public static void show(Activity activity, String url, String appName, DismissListener dismissListener) {
        // create must run before show; the setters only store values and return the controller for
        // chaining.
        new DownloadAppController(activity).setMessage(appName).setUrl(url)
                .setDismissListener(dismissListener).create().show();
    }

    private static class DownloadAppController implements View.OnClickListener, DownloadListener {
        private Activity activity;
        private DownloadAppDialog dialog;
        private DismissListener dismissListener;
        private TextView titleText, percentText, progressText, speedText;
        private ProgressBar progressBar;
        private View cancelView, confirmView;
        private String message, url;

        public DownloadAppController(Activity activity) {
            this.activity = activity;
        }

        public DownloadAppController setMessage(String message) {
            this.message = message;
            return this;
        }

        public DownloadAppController setUrl(String url) {
            this.url = url;
            return this;
        }

        public DownloadAppController setDismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public DownloadAppDialog create() {
            // initViews reads the views from this dialog's window, so the dialog and its content
            // view must exist before it runs.
            dialog = new DownloadAppDialog(activity, ResUtils.getStyleId(activity, "cw_style_dialog"));
            dialog.setContentView(ResUtils.inflateView(activity, "cw_dialog_download_app", null));
            dialog.setCancelable(false);
            initViews();
            return dialog;
        }

        private void initViews() {
            // The retry and download buttons fill percentText and speedText; the progress area is
            // confirmView.
            View root = dialog.getWindow().getDecorView();
            titleText = ResUtils.findViewByName(root, "cw_download_dialog_message");
            progressText = ResUtils.findViewByName(root, "cw_download_dialog_tip_tv");
            percentText = ResUtils.findViewByName(root, "cw_download_dialog_retry_btn");
            speedText = ResUtils.findViewByName(root, "cw_download_dialog_download_btn");
            progressBar = ResUtils.findViewByName(root, "cw_download_dialog_progress_bar");
            cancelView = ResUtils.findViewByName(root, "cw_download_dialog_close_btn");
            confirmView = ResUtils.findViewByName(root, "cw_download_dialog_progress_bg");
            titleText.setText(message);
            cancelView.setOnClickListener(this);
            percentText.setOnClickListener(this);
            speedText.setOnClickListener(this);
            styleView(percentText);
            styleView(speedText);
            // Starts with the bar at zero, the progress area and retry view hidden, and the
            // download and close views shown.
            reset();
        }

        private void styleView(View view) {
            ResUtils.refreshView(view);
        }

        @Override
        public void onClick(View v) {
            // Compares view identity: the close view dismisses, and any other registered view,
            // download or retry, starts a download.
            if (v == cancelView) {
                // The dialog closes before the DismissListener is told, so the listener sees it
                // already dismissed.
                dialog.dismiss();
                if (null != dismissListener) {
                    dismissListener.onDismiss();
                }
            } else {
                // The download and retry buttons both start the download from the beginning.
                reset();
                setActionsVisible(false);
                // This controller is passed as the DownloadListener, so progress reaches the views
                // through the callbacks below.
                FileDownloader.download(url, new File(StoragePaths.DOWNLOAD_DIR), null, this);
            }
        }

        private void reset() {
            progressBar.setProgress(0);
            setViewVisible(confirmView, false);
            setViewVisible(percentText, false);
            setActionsVisible(true);
        }

        private void setViewVisible(View v, boolean z) {
            v.setVisibility(z ? View.VISIBLE : View.GONE);
        }

        /**
         * The download view and close view show and hide together; once a download starts, neither
         * can be pressed until an error brings back close and retry.
         */
        private void setActionsVisible(boolean b) {
            setViewVisible(speedText, b);
            setViewVisible(cancelView, b);
        }

        @Override
        public void onDownloadStart(DownloadInfo downloadInfo) {
            // The progress area appears and the retry, download and close views are hidden while
            // the download runs.
            setViewVisible(confirmView, true);
            setViewVisible(percentText, false);
            setActionsVisible(false);
        }

        @Override
        public void onDownloadProgress(DownloadInfo downloadInfo, String readableSpeed) {
            // readableSpeed is the speed; the percent done comes from the info.
            progressBar.setProgress((int) downloadInfo.getProgress());
            // The cast truncates for the bar, while the text keeps the full value; a progress of
            // 42.5 sets the bar to 42 and the text from cw_downloading with 42.5.
            progressText.setText(formatString("cw_downloading", String.valueOf(downloadInfo.getProgress())));
        }

        @Override
        public void onDownloadComplete(DownloadInfo downloadInfo) {
            progressBar.setProgress(100);
            progressText.setText(formatString("cw_downloading", "100.0"));
            // The file path joins the info's directory and file name with the platform separator.
            File apk = new File(downloadInfo.getPath() + File.separator + downloadInfo.getFileName());
            installApk(apk);
            // The download and close views stay hidden after install has been started.
            setActionsVisible(false);
        }

        @Override
        public void onDownloadError(DownloadInfo downloadInfo, String errorMsg) {
            // The progress gives way to the retry and close buttons, with the reason shown.
            setViewVisible(confirmView, false);
            setViewVisible(percentText, true);
            setViewVisible(cancelView, true);
            // An empty error message falls back to the cw_download_interrupt_tip string, and
            // either text replaces the app name shown as the title; the download view stays
            // hidden, so retry is the way to start again.
            titleText.setText(StringUtils.isEmpty(errorMsg) ? getString("cw_download_interrupt_tip") : errorMsg);
        }

        private String getString(String res) {
            return ResUtils.getStringByName(activity, res);
        }

        private String formatString(String resName, Object... args) {
            // Formats the string resource named resName with args, for example cw_downloading with
            // the progress value.
            return ResUtils.getString(activity, resName, args);
        }

        private void installApk(File file) {
            AppUtils.installApk(activity, file);
        }
    }
}
