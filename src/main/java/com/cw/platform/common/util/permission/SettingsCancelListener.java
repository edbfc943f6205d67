/*
 * Cancel button of the dialog that offers the settings page for a missing permission. It clears
 * the showing-dialog flag and reports the current permission as denied through showRecordResult.
 */
package com.cw.platform.common.util.permission;

import android.content.DialogInterface;


/**
 * Cancel button of the missing-permission dialog, tied to the PermissionActivity that created it.
 */
class SettingsCancelListener implements DialogInterface.OnClickListener {
    final PermissionActivity activity;

    SettingsCancelListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Settings refused: the permission stays denied.
        PermissionActivity.setShowingDialog(activity, false);
        // Same outcome as refusing the rationale: false marks the permission the activity is
        // handling now as not granted.
        PermissionActivity.showRecordResult(activity, PermissionActivity.getCurrentPermission(activity), false);
    }
}
