package com.cw.platform.common.util.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;


/**
 * Fourth dialog button listener; onClick gets the dialog and the clicked button.
 */
class PermissionActivity$4 implements DialogInterface.OnClickListener {
    final PermissionActivity activity;

    PermissionActivity$4(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the app's settings page; onActivityResult answers when the user comes back.
        PermissionActivity.setShowingDialog(activity, false);
        activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)), 0x18); // PermissionActivity.REQUEST_CODE
    }
}
