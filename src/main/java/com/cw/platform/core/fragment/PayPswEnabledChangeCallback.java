/*
 * Handles the reply to the change request for PayPswEnabledFragment through the raw Callback type.
 * onResult ends loading and shows the submit result; on failure loading ends and the message is
 * shown.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.callback.Callback;

/**
 * Callback for the change request. Success carries no value, so result is expected to be null, and
 * any other object makes the Void cast throw ClassCastException.
 */
class PayPswEnabledChangeCallback implements Callback {

	final PayPswEnabledFragment fragment;

	PayPswEnabledChangeCallback(final PayPswEnabledFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onSuccess(final Object result) {
		onResult((Void) result);
	}

	public void onResult(final Void nResult) {
		fragment.hideLoading();
		PayPswEnabledFragment.showSubmitResult(fragment);
	}

	@Override
	public void onError(final int errCode, final String errMsg) {
		fragment.hideLoading();
		fragment.showToast(errMsg);
	}
}
