package com.cw.platform.core.activity;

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
		// The storage permission for the download: granted starts it; a forced update can only be
		// left through the exit dialog otherwise.
		if (Boolean.TRUE.equals(result)) {
			UpdateActivity.retryDownload(activity);
		} else if (UpdateActivity.isForceUpdate(activity)) {
			UpdateActivity.showExitDialog(activity);
		}
	}
}
