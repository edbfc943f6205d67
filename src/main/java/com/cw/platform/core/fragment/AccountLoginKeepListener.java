/*
 * The keep choice of the delete-account confirm dialog. It only closes the dialog and leaves the
 * saved account and the dropdown as they are.
 */
package com.cw.platform.core.fragment;

import android.content.DialogInterface;

/**
 * Dialog button listener with no account attached, only the popup listener that made it.
 */
class AccountLoginKeepListener implements DialogInterface.OnClickListener {
    final AccountLoginDropdownListener listener;

    AccountLoginKeepListener(AccountLoginDropdownListener listener) {
        this.listener = listener;
    }



    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
