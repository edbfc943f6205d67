/*
 * Dialog button handler that opens the captured message as a URI through an ACTION_VIEW intent,
 * started from the captured activity, and then dismisses the dialog.
 */
package com.cw.platform.core.support;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cw.platform.core.activity.BaseActivity;

/**
 * Click handler that captures the activity and message given at construction for use when a dialog
 * button is clicked.
 */
final class DownloadLinkClickListener implements DialogInterface.OnClickListener {

    final BaseActivity val$activity;
    final String val$message;

    DownloadLinkClickListener (BaseActivity baseactivity, String s) {
        val$activity = baseactivity;
        val$message = s;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The message is the link of the package: it is opened for download.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(val$message));
        val$activity.startActivity(intent);
        // The dialog is dismissed only after startActivity returns.
        dialog.dismiss();
    }
}
