/*
 * Handles the reply to a payment sent from CheckPayPswActivity. Success hides the loading view,
 * starts the pay-finish step through PayManager with false, and closes the page. An error hides
 * loading and shows the message, and the page stays open.
 */
package com.cw.platform.core.activity;

import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.manager.PayManager;

/**
 * Callback whose success result is typed as Void.
 */
class CheckPayPswPayCallback implements Callback {
	final CheckPayPswActivity activity;

	CheckPayPswPayCallback(CheckPayPswActivity activity) {
		super();
		this.activity = activity;
	}
    @Override
    public void onSuccess(Object info) {
        // Only null passes this cast, since Void has no instances. Any other object throws
        // ClassCastException.
        handleSuccess((Void) info);
    }

    public void handleSuccess(Void info) {

        activity.hideLoading();
        PayManager.startPayFinish(activity, false);
        activity.finish();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

        activity.hideLoading();
        activity.showToast(errorMessage);
    }
}
