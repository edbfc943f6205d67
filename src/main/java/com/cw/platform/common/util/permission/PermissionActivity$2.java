package com.cw.platform.common.util.permission;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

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
        JniLib1561601075.cV(this, dialog, which, 276);
    }
}
