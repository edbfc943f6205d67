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
        PermissionActivity.access$3200(activity, false);
        PermissionActivity.access$3100(activity, PermissionActivity.access$2900(activity), false);
    }
}
