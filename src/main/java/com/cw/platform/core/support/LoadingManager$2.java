package com.cw.platform.core.support;

class LoadingManager$2 implements Runnable {
	final LoadingManager manager;

	LoadingManager$2(LoadingManager manager) {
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
