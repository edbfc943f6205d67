/*
 * Completes a switch-account logout started from the user center confirm dialog. On success it
 * hides the loading, finishes the activity and then calls onSwitchPage. On failure it hides the
 * loading and shows the switch-failed toast, leaving the page open.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.manager.FloatCoreManager;

class UserCenterLogoutCallback implements Callback {
    final UserCenterFragment fragment;

    UserCenterLogoutCallback(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // A cast to Void succeeds only for null. Any other success value throws before the page
        // closes.
        handleVoid((Void) result);
    }

    public void handleVoid(Void result) {
        fragment.hideLoading();
        fragment.finishActivity();
        // The server session is closed; the core reports the logout and shows the login page.
        FloatCoreManager.getInstance().onSwitchPage(fragment.activity);
    }

    @Override
    public void onError(int code, String errorMsg) {
        // The loading must be hidden on both paths, or the one shown by the confirm click stays
        // up.
        fragment.hideLoading();
        fragment.showToast(fragment.getString("cw_switch_account_fail"));
    }
}
