/*
 * Runnable that builds a new CwLoadingDialog for the captured activity and message, stores it in
 * LoadingManager.loadingDialog and shows it. LoadingHideTask later dismisses and clears that same
 * field.
 */
package com.cw.platform.core.support;

import android.app.Activity;

import com.cw.platform.core.view.CwLoadingDialog;

class LoadingShowTask implements Runnable {
	final LoadingManager manager;
	final Activity activity;
	final String message;

	LoadingShowTask(LoadingManager manager, Activity activity, String message) {
		super();
		this.manager = manager;
		this.activity = activity;
		this.message = message;
	}

	public void run() {
		this.manager.loadingDialog = new CwLoadingDialog.LoadingBuilder(this.activity).setMessage(this.message).create();
		this.manager.loadingDialog.show();
	}
}
