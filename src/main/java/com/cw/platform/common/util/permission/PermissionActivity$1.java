package com.cw.platform.common.util.permission;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Dialog button listener bound to its PermissionActivity; gets the dialog and the clicked button.
 */
class PermissionActivity$1 implements DialogInterface.OnClickListener {
    final PermissionActivity activity;

    PermissionActivity$1(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1561601075.cV(this, dialog, which, 275);
    }
}
