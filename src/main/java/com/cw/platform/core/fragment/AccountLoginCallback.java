/*
 * Handles the result of a login request for an AccountLoginFragment. On success the UserData goes
 * to the fragment; on failure loading ends, the message is shown and the password input is marked
 * as wrong.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

/**
 * Result callback for a request that yields UserData; onError receives a numeric code and a
 * description instead of data.
 */
class AccountLoginCallback implements Callback<UserData> {
    final AccountLoginFragment fragment;

    AccountLoginCallback(final AccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final UserData uo) {
        AccountLoginFragment.fillUserData(fragment, uo);
    }

    /**
     * The code is not used; only desc reaches the user.
     */
    @Override
    public void onError(final int code, final String desc) {
        fragment.hideLoading();
        fragment.showToast(desc);
        AccountLoginFragment.showInputError(fragment, AccountLoginFragment.getPasswordInput(fragment));
    }

}
