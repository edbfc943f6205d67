/*
 * Confirm button of the tips dialog shown before a permission request. It clears the activity's
 * showing-dialog flag, then asks PermissionActivity to issue the system permission request for
 * that activity.
 */
package com.cw.platform.common.util.permission;

import android.content.DialogInterface;


/**
 * Dialog button listener bound to its PermissionActivity; gets the dialog and the clicked button.
 */
class BeforeRequestTipsListener implements DialogInterface.OnClickListener {
    /**
     * The one activity whose dialog flag and request this button drives. It is fixed at
     * construction.
     */
    final PermissionActivity activity;

    BeforeRequestTipsListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Before-request tips confirmed: ask the system.
        PermissionActivity.setShowingDialog(activity, false);
        PermissionActivity.requestPermissions(activity);
    }
}
