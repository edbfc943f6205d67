package com.cw.platform.common.util.permission;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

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
        JniLib1561601075.cV(this, dialog, which, 277);
    }
}
