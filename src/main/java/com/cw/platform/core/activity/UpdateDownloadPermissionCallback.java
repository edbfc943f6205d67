/*
 * Receives the outcome of the permission request made before an update is downloaded. A granted
 * result retries the download. A refusal on a forced update shows the exit dialog. A refusal on an
 * optional update does nothing.
 */
package com.cw.platform.core.activity;

import com.cw.platform.core.listener.Callback;

class UpdateDownloadPermissionCallback implements Callback {
	final UpdateActivity activity;

	UpdateDownloadPermissionCallback(UpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The cast throws ClassCastException for any non-Boolean result. A null result passes
		// through as a null Boolean.
		handleResult((Boolean) result);
	}

	public void handleResult(Boolean result) {
		// The storage permission for the download: granted starts it; a forced update can only be
		// left through the exit dialog otherwise.
		if (Boolean.TRUE.equals(result)) {
			UpdateActivity.retryDownload(activity);
		} else if (UpdateActivity.isForceUpdate(activity)) {
			UpdateActivity.showExitDialog(activity);
		}
	}
}
