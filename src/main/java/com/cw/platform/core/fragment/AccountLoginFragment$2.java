package com.cw.platform.core.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Second text watcher tied to the same kind of fragment. afterTextChanged does nothing here
 * either; edits are handled in the other two callbacks.
 */
class AccountLoginFragment$2 implements TextWatcher {
    final AccountLoginFragment fragment;

    AccountLoginFragment$2(AccountLoginFragment accountloginfragment) {
        this.fragment = accountloginfragment;
    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        JniLib1561601075.cV(this, s, start, count, after, 1340);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        JniLib1561601075.cV(this, s, start, before, count, 1341);
    }

}
