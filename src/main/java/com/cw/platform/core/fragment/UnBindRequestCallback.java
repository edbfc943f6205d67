/*
 * Handles the reply to UnBindFragment's SMS code request. On success it stores the returned link
 * id on the fragment, starts the 60-second countdown and toasts success. On error it enables the
 * get-code button again, since requestCode disabled it, and toasts the server's message.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

class UnBindRequestCallback implements Callback {

    final UnBindFragment fragment;
    final UserData userData;

    UnBindRequestCallback(UnBindFragment fragment, UserData userData) {
        this.fragment = fragment;
        this.userData = userData;
    }

    @Override
    public void onSuccess(Object result) {
        handleResult((AuthCode) result);
    }

    public void handleResult(AuthCode result) {
        // The link id goes back to the server with the code when unbinding.
        fragment.linkId = result == null ? null : result.getLinkId();
        UnBindFragment.startCountdown(fragment);
        fragment.showToast(fragment.getString("cw_get_code_success"));
    }

    @Override
    public void onError(int rspCode, String errorMsg) {
        // No countdown is running after a failure, so nothing else would enable the button again.
        UnBindFragment.getCodeButton(fragment).setEnabled(true);
        fragment.showToast(errorMsg);
    }

}
