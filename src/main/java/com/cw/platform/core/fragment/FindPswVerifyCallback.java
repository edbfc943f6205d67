/*
 * Handles the reply to the code check in FindPswFragment. On success loading ends and the flow
 * moves to the next step; on failure loading ends, the message is shown, and the user stays on
 * this step.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.callback.Callback;

/**
 * Callback with no success payload. Errors arrive as an integer code plus a message.
 */
class FindPswVerifyCallback implements Callback<Void> {
    final FindPswFragment fragment;

    FindPswVerifyCallback(FindPswFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void result) {
        fragment.hideLoading();
        FindPswFragment.goNextStep(fragment);
    }

    @Override
    public void onError(int code, String message) {
        fragment.hideLoading();
        fragment.showToast(message);
    }
}
