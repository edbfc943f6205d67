package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * Callback for the change request. Success carries no value, so result is expected to be null, and
 * any other object makes the Void cast throw ClassCastException.
 */
class PayPswEnabledFragment$1 implements Callback {

	final PayPswEnabledFragment fragment;

	PayPswEnabledFragment$1(final PayPswEnabledFragment this$0) {
		this.fragment = this$0;

	}

	@Override
	public void onSuccess(final Object result) {
		onResult((Void) result);
	}

	public void onResult(final Void nResult) {
		JniLib1561601075.cV(this, nResult, 1740);
	}

	@Override
	public void onError(final int errCode, final String errMsg) {
		JniLib1561601075.cV(this, errCode, errMsg, 1741);
	}
}
