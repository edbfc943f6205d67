/*
 * Cancel button of the rationale dialog. It clears the activity's showing-dialog flag, then
 * reports the permission the activity is handling now as not granted.
 */
package com.cw.platform.common.util.permission;

import android.content.DialogInterface;


/**
 * Cancel button of the rationale dialog; the owning activity is fixed when it is constructed.
 */
class RationaleCancelListener implements DialogInterface.OnClickListener {
    final PermissionActivity activity;

    RationaleCancelListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rationale refused: the permission stays denied.
        PermissionActivity.setShowingDialog(activity, false);
        // The false argument records a denial for the permission that getCurrentPermission returns
        // at the moment of the click.
        PermissionActivity.showRecordResult(activity, PermissionActivity.getCurrentPermission(activity), false);
    }
}
