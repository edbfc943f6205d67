package com.cw.platform.core.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * A second dialog button listener, bound to the same activity instance it was built with.
 */
class UpdateActivity$4 implements DialogInterface.OnClickListener {
	final UpdateActivity activity;

	UpdateActivity$4(UpdateActivity updateActivity) {
		this.activity = updateActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JniLib1561601075.cV(this, dialog, which, 731);
	}
}
