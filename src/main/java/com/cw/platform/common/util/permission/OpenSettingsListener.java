/*
 * Button handler that sends the permission flow to the system settings page for the app. It clears
 * the activity's showing-dialog flag, then calls PermissionActivity.openAppSettings on the
 * activity it was built with.
 */
package com.cw.platform.common.util.permission;

import android.content.DialogInterface;


/**
 * Fourth dialog button listener; onClick gets the dialog and the clicked button.
 */
class OpenSettingsListener implements DialogInterface.OnClickListener {
    final PermissionActivity activity;

    OpenSettingsListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the app's settings page; onActivityResult answers when the user comes back.
        PermissionActivity.setShowingDialog(activity, false);
        PermissionActivity.openAppSettings(activity);
    }
}
