/*
 * Confirm button of the delete-account dialog. It removes the saved account from the fragment's
 * repository, clears the account input if it shows that account, reloads the list, and then
 * refreshes or closes the dropdown.
 */
package com.cw.platform.core.fragment;

import android.content.DialogInterface;

import com.cw.platform.core.bean.LoginCredentials;

/**
 * Dialog button listener that remembers the account it was created for, together with the popup
 * listener that created it.
 */
class AccountLoginDeleteListener implements DialogInterface.OnClickListener {
    final LoginCredentials account;
    final AccountLoginDropdownListener listener;

    AccountLoginDeleteListener(AccountLoginDropdownListener listener, LoginCredentials account) {
        this.listener = listener;
        this.account = account;
    }



    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AccountLoginFragment fragment = listener.fragment;
        AccountLoginFragment.getAccountRepository(fragment).removeAccount(account.getUsername());
        // The fields are cleared when they show the deleted account.
        if (account.getUsername().equals(AccountLoginFragment.getAccountInput(fragment).getText().toString())) {
            AccountLoginFragment.clearAccountInput(fragment);
        }
        // The list is reloaded after the removal so that the emptiness check and the dropdown
        // below no longer see the account.
        AccountLoginFragment.loadAccountList(fragment);
        // An empty list closes the dropdown rather than leaving it open with no rows.
        if (AccountLoginFragment.getAccountList(fragment).isEmpty()) {
            AccountLoginFragment.getAccountDropdown(fragment).dismiss();
        } else {
            AccountLoginFragment.getAccountDropdown(fragment).setActions(AccountLoginFragment.getAccountList(fragment));
        }
    }
}
