package com.cw.platform.common.util.permission;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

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
        JniLib1561601075.cV(this, dialog, which, 279);
    }
}
