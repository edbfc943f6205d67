/*
 * Connects the saved-account dropdown to the login fragment. Opening the list hides the keyboard,
 * a click fills the account and password fields, a long click asks before deleting, and a dismiss
 * resets the showing flag and the arrow icon.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.view.ActionPopup;

/**
 * Receives the account dropdown's events: prepare, click and long click on an account, and
 * dismiss. It holds the owning fragment.
 */
class AccountLoginDropdownListener implements ActionPopup.ActionListener {
    final AccountLoginFragment fragment;

    AccountLoginDropdownListener(AccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepare() {
        fragment.hideKeyboard();
    }

    @Override
    public void onActionClick(LoginCredentials account) {
        // The chosen account fills both fields, then the list closes.
        AccountLoginFragment.getAccountInput(fragment).setText(account.getUsername());
        // The stored password is filled in as well, so a picked account is ready to submit.
        AccountLoginFragment.getPasswordInput(fragment).setText(account.getPassword());
        AccountLoginFragment.getAccountDropdown(fragment).dismiss();
        // The button is refreshed once both fields hold their new text.
        AccountLoginFragment.updateLoginButton(fragment);
    }

    @Override
    public void onActionLongClick(LoginCredentials account) {
        // A long click asks whether the saved account is to be deleted.
        fragment.showConfirmDialog(fragment.getString("cw_delete_account_tip"),
                new AccountLoginKeepListener(this), new AccountLoginDeleteListener(this, account));
    }

    @Override
    public void onDismiss() {
        // The flag is cleared on every close, including the close from onActionClick, so the
        // fragment knows the list is down.
        AccountLoginFragment.setDropdownShowing(fragment, false);
        AccountLoginFragment.getDropdownIcon(fragment).setImageResource(
                fragment.getColorByName("cw_account_list_arrow_down"));
    }

}
