/*
 * Handles the ecoin reply for CheckPayPswActivity. On success it hides the loading view, starts
 * the pay-finish step through PayManager with false, and closes the activity. On error it only
 * hides loading and shows the message, and the page stays open.
 */
package com.cw.platform.core.activity;

import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.manager.PayManager;

/**
 * Callback whose success result is an EcoinInfo.
 */
class CheckPayPswEcoinCallback implements Callback {
    final CheckPayPswActivity activity;

    CheckPayPswEcoinCallback(CheckPayPswActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object info) {
        // The result must be an EcoinInfo or null. Any other type makes this cast throw
        // ClassCastException before handleSuccess runs.
        handleSuccess((EcoinInfo) info);
    }

    public void handleSuccess(EcoinInfo info) {

        activity.hideLoading();
        PayManager.startPayFinish(activity, false);
        // finish comes after startPayFinish, so the activity is still running when it is passed to
        // PayManager.
        activity.finish();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

        activity.hideLoading();
        activity.showToast(errorMessage);
    }
}
