/*
 * Handles the reply to an SMS code request in PayPswDisablingFragment. It implements the raw
 * Callback type, so onSuccess casts the result to AuthCode and forwards it to onResult, which
 * calls the fragment's requestCode and shows a success toast. On failure the submit button is
 * enabled again and the message is shown.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

/**
 * Callback for an auth code request that keeps the fragment and the UserData it was created with.
 */
class PayPswDisablingCodeCallback implements Callback {

    final PayPswDisablingFragment fragment;

    final UserData userData;

    PayPswDisablingCodeCallback(final PayPswDisablingFragment fragment,
                              final UserData userData) {
        this.fragment = fragment;

        this.userData = userData;
    }

    /**
     * result is cast to AuthCode; null passes through, and any other type throws
     * ClassCastException.
     */
    @Override
    public void onSuccess(final Object result) {
        onResult((AuthCode) result);
    }

    public void onResult(final AuthCode authCode) {
        PayPswDisablingFragment.requestCode(fragment);
        fragment.showToast(fragment.getString("cw_get_code_success"));
    }

    @Override
    public void onError(final int errCode, final String errMsg) {
        // The submit button is enabled again so the user can retry.
        PayPswDisablingFragment.getSubmitButton(fragment).setEnabled(true);
        fragment.showToast(errMsg);
    }
}
