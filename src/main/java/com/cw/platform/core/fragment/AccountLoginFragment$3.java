package com.cw.platform.core.fragment;

import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.view.ActionPopup;

/**
 * Receives the account dropdown's events: prepare, click and long click on an account, and
 * dismiss. It holds the owning fragment.
 */
class AccountLoginFragment$3 implements ActionPopup.ActionListener {
    final AccountLoginFragment fragment;

    AccountLoginFragment$3(AccountLoginFragment accountloginfragment) {
        this.fragment = accountloginfragment;
    }

    @Override
    public void onPrepare() {
        fragment.hideKeyboard();
    }

    @Override
    public void onActionClick(LoginCredentials account) {
        // The chosen account fills both fields, then the list closes.
        AccountLoginFragment.access$3500(fragment).setText(account.getUsername());
        AccountLoginFragment.access$3600(fragment).setText(account.getPassword());
        AccountLoginFragment.access$3700(fragment).dismiss();
        AccountLoginFragment.access$3400(fragment);
    }

    @Override
    public void onActionLongClick(LoginCredentials account) {
        // A long click asks whether the saved account is to be deleted.
        fragment.showConfirmDialog(fragment.getString("cw_delete_account_tip"),
                new AccountLoginKeepListener(this), new AccountLoginFragment$3$1(this, account));
    }

    @Override
    public void onDismiss() {
        AccountLoginFragment.access$3300(fragment, false);
        AccountLoginFragment.access$4100(fragment).setImageResource(
                fragment.getColorByName("cw_account_list_arrow_down"));
    }

}
