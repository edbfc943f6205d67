package com.cw.platform.core.fragment;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Dialog button listener. which identifies the pressed button and is passed unchanged to native
 * index 1929.
 */
class UserCenterFragment$4 implements DialogInterface.OnClickListener {
    final  UserCenterFragment fragment;

    UserCenterFragment$4(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1561601075.cV(this, dialog, which, 1929);
    }
}
