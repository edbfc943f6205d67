/*
 * Watches the phone field of a FindPswFragment. It clears the tip before each edit and refreshes
 * the fragment's button state after each change.
 */
package com.cw.platform.core.fragment;

import android.text.Editable;
import android.text.TextWatcher;


/**
 * Text watcher holding the fragment. afterTextChanged is empty, so only the before and on
 * callbacks carry handling.
 */
class FindPswPhoneWatcher implements TextWatcher {
    final FindPswFragment fragment;

    FindPswPhoneWatcher(FindPswFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A tip left from the last check goes away as soon as the text starts to change.
        fragment.hideTip();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        FindPswFragment.refreshButtonState(fragment);
    }
}
