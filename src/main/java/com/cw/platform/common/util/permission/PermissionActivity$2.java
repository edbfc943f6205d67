package com.cw.platform.common.util.permission;

import android.content.DialogInterface;


/**
 * Second dialog button listener, holding the owning PermissionActivity for the click callback.
 */
class PermissionActivity$2 implements DialogInterface.OnClickListener {
    final PermissionActivity activity;

    PermissionActivity$2(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rationale confirmed: noted in the record, then asked again.
        PermissionActivity.setShowingDialog(activity, false);
        PermissionRecord record = PermissionActivity.getCurrentRecord(activity);
        record.setHasShowRationale(true);
        PermissionHelper.saveRecord(activity, record);
        PermissionActivity.requestPermissions(activity);
    }
}
