/*
 * Watches the code field of a FindPswFragment: each edit first clears the tip, then each change
 * has the fragment refresh its button state.
 */
package com.cw.platform.core.fragment;

import android.text.Editable;
import android.text.TextWatcher;


/**
 * A second watcher separate from FindPswPhoneWatcher, so each input field can be handled on its own.
 * afterTextChanged does nothing.
 */
class FindPswCodeWatcher implements TextWatcher {
    final FindPswFragment fragment;

    FindPswCodeWatcher(FindPswFragment fragment) {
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
        // This is the same refresh that FindPswPhoneWatcher calls, so a change in either field
        // updates the button.
        FindPswFragment.refreshButtonState(fragment);
    }
}
