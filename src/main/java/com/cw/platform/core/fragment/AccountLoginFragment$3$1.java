package com.cw.platform.core.fragment;

import android.content.DialogInterface;

import com.cw.platform.core.bean.LoginCredentials;

/**
 * Dialog button listener that remembers the account it was created for, together with the popup
 * listener that created it.
 */
class AccountLoginFragment$3$1 implements DialogInterface.OnClickListener {
    final LoginCredentials account;
    final AccountLoginFragment$3 listener;

    AccountLoginFragment$3$1(AccountLoginFragment$3 listener, LoginCredentials loginCredentials) {
        this.listener = listener;
        this.account = loginCredentials;
    }



    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AccountLoginFragment fragment = listener.fragment;
        AccountLoginFragment.access$3800(fragment).removeAccount(account.getUsername());
        // The fields are cleared when they show the deleted account.
        if (account.getUsername().equals(AccountLoginFragment.access$3500(fragment).getText().toString())) {
            AccountLoginFragment.access$3000(fragment);
        }
        AccountLoginFragment.access$3900(fragment);
        if (AccountLoginFragment.access$4000(fragment).isEmpty()) {
            AccountLoginFragment.access$3700(fragment).dismiss();
        } else {
            AccountLoginFragment.access$3700(fragment).setActions(AccountLoginFragment.access$4000(fragment));
        }
    }
}
