package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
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
        JniLib1561601075.cV(this, 1347);
    }

    @Override
    public void onActionClick(LoginCredentials account) {
        JniLib1561601075.cV(this, account, 1344);
    }

    @Override
    public void onActionLongClick(LoginCredentials account) {
        JniLib1561601075.cV(this, account, 1345);
    }

    @Override
    public void onDismiss() {
        JniLib1561601075.cV(this, 1346);
    }

}
