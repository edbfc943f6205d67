/*
 * Watches the account field of an AccountLoginFragment. Before each edit it clears the tip that is
 * showing, and after each change it has the fragment work out the login button state again.
 */
package com.cw.platform.core.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher tied to one fragment. afterTextChanged is empty, so only the before and on
 * callbacks react to edits.
 */
class AccountLoginAccountWatcher implements TextWatcher {
    final AccountLoginFragment fragment;

    AccountLoginAccountWatcher(AccountLoginFragment fragment) {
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
        // This runs on every character change, so the button state always matches the current
        // text.
        AccountLoginFragment.updateLoginButton(fragment);
    }

}
