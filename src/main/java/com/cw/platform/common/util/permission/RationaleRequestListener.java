/*
 * Request button of the rationale dialog. It clears the showing-dialog flag and marks the current
 * permission record as having shown its rationale. It saves that record, then repeats the system
 * permission request.
 */
package com.cw.platform.common.util.permission;

import android.content.DialogInterface;


/**
 * Request button of the rationale dialog; the owning activity is fixed when it is constructed.
 */
class RationaleRequestListener implements DialogInterface.OnClickListener {
    final PermissionActivity activity;

    RationaleRequestListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rationale confirmed: noted in the record, then asked again.
        PermissionActivity.setShowingDialog(activity, false);
        // getCurrentRecord must return a record here, because the next line calls a setter on it.
        // The record is saved before the request is issued again.
        PermissionRecord record = PermissionActivity.getCurrentRecord(activity);
        record.setHasShowRationale(true);
        PermissionHelper.saveRecord(activity, record);
        PermissionActivity.requestPermissions(activity);
    }
}
