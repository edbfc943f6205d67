package com.cw.platform.core.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Text watcher tied to one fragment. afterTextChanged is empty, so only the before and on
 * callbacks react to edits.
 */
class AccountLoginFragment$1 implements TextWatcher {
    final AccountLoginFragment fragment;

    AccountLoginFragment$1(AccountLoginFragment accountloginfragment) {
        this.fragment = accountloginfragment;
    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        JniLib1561601075.cV(this, s, start, count, after, 1338);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        JniLib1561601075.cV(this, s, start, before, count, 1339);
    }

}
