package com.cw.platform.core.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.download.DownloadInfo;
import com.cw.platform.common.download.DownloadListener;
import com.cw.platform.common.util.ResUtils;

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
     * activity, url, appName and dismissListener go to the native call unchanged. Nothing is
     * checked here.
     */
    public static void show(Activity activity, String url, String appName, DismissListener dismissListener) {
        JniLib1561601075.cV(activity, url, appName, dismissListener, 2033);
    }

    /**
     * Drives the download dialog. It reacts to button clicks and to DownloadListener events by
     * updating the title, progress, speed and action views.
     */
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

        /**
         * The fields set through the setters must be in place before this is called.
         */
        public DownloadAppDialog create() {
            return (DownloadAppDialog) JniLib1561601075.cL(this, 2025);
        }

        private void initViews() {
            JniLib1561601075.cV(this, 2029);
        }

        private void styleView(View view) {
            ResUtils.refreshView(view);
        }

        @Override
        public void onClick(View v) {
            JniLib1561601075.cV(this, v, 2026);
        }

        private void reset() {
            JniLib1561601075.cV(this, 2032);
        }

        private void setViewVisible(View v, boolean z) {
            JniLib1561601075.cV(this, v, z, 2028);
        }

        private void setActionsVisible(boolean b) {
            JniLib1561601075.cV(this, b, 2027);
        }

        @Override
        public void onDownloadStart(DownloadInfo downloadInfo) {
            JniLib1561601075.cV(this, downloadInfo, 2022);
        }

        @Override
        public void onDownloadProgress(DownloadInfo downloadInfo, String readableSpeed) {
            JniLib1561601075.cV(this, downloadInfo, readableSpeed, 2023);
        }

        /**
         * Sets the bar and label to full no matter what the last progress event showed, then
         * starts the install.
         */
        @Override
        public void onDownloadSuccess(DownloadInfo downloadInfo) {
            // progressBar and progressText must already be assigned, or this throws
            // NullPointerException.
            progressBar.setProgress(100);
            progressText.setText(formatString("cw_downloading", "100.0"));
            // Joins the directory and the file name with the platform separator. For example,
            // "/sdcard/dl" and "app.apk" give "/sdcard/dl/app.apk". A trailing separator on
            // getPath would double it.
            File apk = new File(downloadInfo.getPath() + File.separator + downloadInfo.getFileName());
            installApk(apk);
            // The action buttons are hidden only after installApk returns.
            setActionsVisible(false);
        }

        @Override
        public void onDownloadFailed(DownloadInfo downloadInfo, String errorMsg) {
            JniLib1561601075.cV(this, downloadInfo, errorMsg, 2024);
        }

        private String getString(String res) {
            return (String) JniLib1561601075.cL(this, res, 2030);
        }

        /**
         * Looks up a format string resource by name and fills in args. For example,
         * "cw_downloading" with "100.0".
         */
        private String formatString(String resName, Object... args) {
            return ResUtils.getString(activity, resName, args);
        }

        private void installApk(File file) {
            JniLib1561601075.cV(this, file, 2031);
        }
    }
}
