package com.cw.platform.core.activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.listener.Callback;

class UpdateActivity$2 implements Callback {
	final UpdateActivity activity;

	UpdateActivity$2(UpdateActivity updateActivity) {
		this.activity = updateActivity;
	}

	@Override
	public void onResult(Object result) {
		// Same contract as the other callback: the result must be a Boolean or null, otherwise the
		// cast throws.
		handleConfirm((Boolean) result);
	}

	public void handleConfirm(Boolean result) {
		JniLib1561601075.cV(this, result, 729);
	}
}
