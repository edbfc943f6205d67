package com.cw.platform.core.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Dialog button listener that keeps the owning activity so the click can act on it.
 */
class UpdateActivity$3 implements DialogInterface.OnClickListener {
	final UpdateActivity activity;

	UpdateActivity$3(UpdateActivity updateActivity) {
		this.activity = updateActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JniLib1561601075.cV(this, dialog, which, 730);
	}
}
