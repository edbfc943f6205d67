package com.cw.platform.core.fragment;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Same shape as $4, but routed to native index 1930, so the two listeners are not interchangeable.
 */
class UserCenterFragment$5 implements DialogInterface.OnClickListener {
    final  UserCenterFragment fragment;

    UserCenterFragment$5(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1561601075.cV(this, dialog, which, 1930);
    }
}
