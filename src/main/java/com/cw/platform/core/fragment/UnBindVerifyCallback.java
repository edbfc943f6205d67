/*
 * Handles the server's reply to an unbind submit. Success hides loading, stops the countdown,
 * clears the binding flag and phone on the stored UserData, and replaces the page with
 * UnbindSuccessFragment. An error hides loading and shows the message in a dialog closed by
 * UnBindFourthDialogListener.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.data.DataManager;

class UnBindVerifyCallback implements Callback {

    final UnBindFragment fragment;

    UnBindVerifyCallback(UnBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        handleResult((Void) result);
    }

    public void handleResult(Void result) {
        fragment.hideLoading();
        // No new code can be requested once unbinding is done, so the shared countdown is stopped.
        UnBindFragment.stopCountdown(fragment);
        UserData user = DataManager.getInstance().getUserData(fragment.activity);
        user.setBinding(false);
        // The phone is set to an empty string, not to null.
        user.setPhone("");
        fragment.replaceFragmentByTag(UnbindSuccessFragment.CLASS_NAME, true);
    }

    @Override
    public void onError(int rspCode, String errorMsg) {
        fragment.hideLoading();
        fragment.showDialogWithListener(errorMsg, new UnBindFourthDialogListener(fragment));
    }
    
}
