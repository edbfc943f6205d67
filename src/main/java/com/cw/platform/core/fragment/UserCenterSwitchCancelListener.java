/*
 * Pairs with UserCenterSwitchConfirmListener on the same dialog; this side leaves the session and
 * the page untouched.
 */
package com.cw.platform.core.fragment;

import android.content.DialogInterface;

/**
 * Cancel button of the switch-account dialog: it only closes the dialog.
 */
class UserCenterSwitchCancelListener implements DialogInterface.OnClickListener {
    final  UserCenterFragment fragment;

    UserCenterSwitchCancelListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing is all the cancel does, and which button was pressed is not checked.
        dialog.dismiss();
    }
}
