/*
 * Watches the password field of an AccountLoginFragment in the same way as the account watcher:
 * each edit first clears the tip, then each change works out the login button state again.
 */
package com.cw.platform.core.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Second text watcher tied to the same kind of fragment. afterTextChanged does nothing here
 * either; edits are handled in the other two callbacks.
 */
class AccountLoginPasswordWatcher implements TextWatcher {
    final AccountLoginFragment fragment;

    AccountLoginPasswordWatcher(AccountLoginFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A new edit drops the tip left from the last check.
        fragment.hideTip();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both watchers call the same updateLoginButton, so an edit in either field can enable or
        // disable the button.
        AccountLoginFragment.updateLoginButton(fragment);
    }

}
