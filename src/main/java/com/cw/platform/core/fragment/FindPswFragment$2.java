package com.cw.platform.core.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.bangcle.andJni.JniLib1561601075;

/**
 * A second watcher separate from FindPswFragment$1, so each input field can be handled on its own.
 * afterTextChanged does nothing.
 */
class FindPswFragment$2 implements TextWatcher {
    final FindPswFragment fragment;

    FindPswFragment$2(FindPswFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        JniLib1561601075.cV(this, s, start, count, after, 1572);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        JniLib1561601075.cV(this, s, start, before, count, 1573);
    }
}
