/*
 * Handles the reply to a code request from FindPswFragment. On success loading ends, the user is
 * told the code was sent, and the fragment's countdown starts; on failure loading ends and the
 * message is shown.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.callback.Callback;

/**
 * Callback whose success result is an AuthCode. Errors arrive as an integer code plus a message.
 */
class FindPswCodeCallback implements Callback<AuthCode> {
    final FindPswFragment fragment;

    FindPswCodeCallback(FindPswFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AuthCode code) {
        fragment.hideLoading();
        fragment.showToast(fragment.getString("cw_get_code_success"));
        // The countdown starts only once the code is confirmed as sent.
        FindPswFragment.startCountdown(fragment);
    }

    @Override
    public void onError(int code, String message) {
        fragment.hideLoading();
        fragment.showToast(message);
    }
}
