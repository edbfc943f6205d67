/*
 * Runnable that dismisses LoadingManager's dialog if it is showing, then clears the field so a
 * later LoadingShowTask starts from null.
 */
package com.cw.platform.core.support;

class LoadingHideTask implements Runnable {
	final LoadingManager manager;

	LoadingHideTask(LoadingManager manager) {
		super();
		this.manager = manager;
	}

	public void run() {
		try {
			if (this.manager.loadingDialog.isShowing()) {
				this.manager.loadingDialog.dismiss();
			}

			this.manager.loadingDialog = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
