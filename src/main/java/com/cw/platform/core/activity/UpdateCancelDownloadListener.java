/*
 * Confirm button of the cancel-download dialog in UpdateActivity. It always cancels the running
 * download. It then finishes the activity only for an optional update and keeps it open for a
 * forced one.
 */
package com.cw.platform.core.activity;

import android.content.DialogInterface;

/**
 * A second dialog button listener, bound to the same activity instance it was built with: the
 * confirm button of the cancel-download dialog.
 */
class UpdateCancelDownloadListener implements DialogInterface.OnClickListener {
	final UpdateActivity activity;

	UpdateCancelDownloadListener(UpdateActivity updateActivity) {
		this.activity = updateActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The download is cancelled before any finish, so it does not keep running after the page
		// closes.
		UpdateActivity.cancelDownload(activity);
		// Only an optional update may be closed; a forced one goes back to its update panel.
		if (!UpdateActivity.isForceUpdate(activity)) {
			activity.finish();
		}
	}
}
