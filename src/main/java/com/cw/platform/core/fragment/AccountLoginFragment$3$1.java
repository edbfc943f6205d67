package com.cw.platform.core.fragment;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;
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
        JniLib1561601075.cV(this, dialog, which, 1342);
    }
}
