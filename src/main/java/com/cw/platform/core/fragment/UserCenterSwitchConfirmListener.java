/*
 * Starts a switch-account logout from the user center confirm dialog; UserCenterLogoutCallback
 * then closes the page or reports the failure.
 */
package com.cw.platform.core.fragment;

import android.content.DialogInterface;

import com.cw.platform.core.manager.AccountApi;

/**
 * Confirm button of the switch-account dialog: it logs the user out on the server.
 */
class UserCenterSwitchConfirmListener implements DialogInterface.OnClickListener {
    final UserCenterFragment fragment;

    UserCenterSwitchConfirmListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes before the loading shows, so only the loading stays up while the
        // logout runs.
        dialog.dismiss();
        fragment.showLoadingDefault();
        AccountApi.logout(fragment.activity, new UserCenterLogoutCallback(fragment));
    }
}
