/*
 * Handles the result of setting a new pay password from FindPayPswStep2Fragment. On success the
 * stored user is marked as having a pay password and the flow moves to step 3; on failure loading
 * ends and the message is shown.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.data.DataManager;

/**
 * Result handler for a request with no success payload. It holds the owning fragment for as long
 * as the callback lives.
 */
class FindPayPswSetCallback implements Callback<Void> {
    final FindPayPswStep2Fragment fragment;

    FindPayPswSetCallback(FindPayPswStep2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void result) {
        fragment.hideLoading();
        // The new pay password is set, so the user now has one: step 3 tells so.
        DataManager.getInstance().getUserData(fragment.activity).setPayPassword(true);
        fragment.replaceFragmentByTag(FindPayPswStep3Fragment.TAG_NAME, true);
    }

    /**
     * The error code is not used, and with no navigation here the page stays on step 2 for another
     * try.
     */
    @Override
    public void onError(int code, String message) {
        fragment.hideLoading();
        fragment.showToast(message);
    }
}
