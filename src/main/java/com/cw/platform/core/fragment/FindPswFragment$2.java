package com.cw.platform.core.fragment;

import android.text.Editable;
import android.text.TextWatcher;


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
        fragment.hideTip();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        FindPswFragment.access$2900(fragment);
    }
}
