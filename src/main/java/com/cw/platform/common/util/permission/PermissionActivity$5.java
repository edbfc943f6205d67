package com.cw.platform.common.util.permission;

import android.content.DialogInterface;


/**
 * Fifth dialog button listener, tied to the PermissionActivity that created it.
 */
class PermissionActivity$5 implements DialogInterface.OnClickListener {
    final PermissionActivity activity;

    PermissionActivity$5(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Settings refused: the permission stays denied.
        PermissionActivity.setShowingDialog(activity, false);
        PermissionActivity.showRecordResult(activity, PermissionActivity.getCurrentPermission(activity), false);
    }
}
