/*
 * Receives the reply to AccountApi.resetPassword for a ResetPswFragment. Success goes on to the
 * fragment's static onResetSuccess; an error hides loading and toasts the server's message.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.callback.Callback;

class ResetPswSuccessCallback implements Callback {

	final ResetPswFragment fragment;

	ResetPswSuccessCallback(ResetPswFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((Void) result);
	}

	public void handleResult(Void result) {
		ResetPswFragment.onResetSuccess(fragment);
	}

	@Override
	public void onError(int rspCode, String errorMsg) {
		fragment.hideLoading();
		fragment.showToast(errorMsg);
	}

}
