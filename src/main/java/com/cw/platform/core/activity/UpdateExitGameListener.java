/*
 * Confirm button of the update exit dialog. Any click calls UpdateActivity.exitApp on the stored
 * activity. It does not dismiss the dialog itself first.
 */
package com.cw.platform.core.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that keeps the owning activity so the click can act on it: the exit
 * dialog's confirm button, which leaves the game.
 */
class UpdateExitGameListener implements DialogInterface.OnClickListener {
	final UpdateActivity activity;

	UpdateExitGameListener(UpdateActivity updateActivity) {
		this.activity = updateActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UpdateActivity.exitApp(activity);
	}
}
