/*
 * Receives the outcome of the permission request made before a downloaded update is installed. If
 * granted, it builds a File from the activity's saved path and installs it. If refused, it shows
 * the exit dialog only for a forced update.
 */
package com.cw.platform.core.activity;

import java.io.File;
import com.cw.platform.core.listener.Callback;

class UpdateInstallPermissionCallback implements Callback {
	final UpdateActivity activity;

	UpdateInstallPermissionCallback(UpdateActivity activity) {
		this.activity = activity;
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
			// getFilePath must return a path that is not null, because new File(null) throws
			// NullPointerException.
			UpdateActivity.installPackage(activity, new File(UpdateActivity.getFilePath(activity)));
		} else if (UpdateActivity.isForceUpdate(activity)) {
			UpdateActivity.showExitDialog(activity);
		}
	}
}
