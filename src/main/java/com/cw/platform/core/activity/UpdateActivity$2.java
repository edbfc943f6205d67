package com.cw.platform.core.activity;

import java.io.File;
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
		// The storage permission for the install: granted installs the saved file.
		if (Boolean.TRUE.equals(result)) {
			UpdateActivity.installPackage(activity, new File(UpdateActivity.getFilePath(activity)));
		} else if (UpdateActivity.isForceUpdate(activity)) {
			UpdateActivity.showExitDialog(activity);
		}
	}
}
