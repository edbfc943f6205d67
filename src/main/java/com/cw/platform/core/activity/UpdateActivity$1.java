package com.cw.platform.core.activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.listener.Callback;

class UpdateActivity$1 implements Callback {
	final UpdateActivity activity;

	UpdateActivity$1(UpdateActivity updateActivity) {
		this.activity = updateActivity;
	}

	@Override
	public void onResult(Object result) {
		// The cast throws ClassCastException for any non-Boolean result. A null result passes
		// through as a null Boolean.
		handleResult((Boolean) result);
	}

	public void handleResult(Boolean result) {
		JniLib1561601075.cV(this, result, 728);
	}
}
