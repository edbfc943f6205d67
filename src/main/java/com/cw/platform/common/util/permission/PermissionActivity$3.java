package com.cw.platform.common.util.permission;

import android.content.DialogInterface;


/**
 * Third dialog button listener; the owning activity is fixed when it is constructed.
 */
class PermissionActivity$3 implements DialogInterface.OnClickListener {
    final PermissionActivity activity;

    PermissionActivity$3(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rationale refused: the permission stays denied.
        PermissionActivity.setShowingDialog(activity, false);
        PermissionActivity.showRecordResult(activity, PermissionActivity.getCurrentPermission(activity), false);
    }
}
