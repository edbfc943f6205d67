/*
 * Runnable that DimenUtils.postViewAction posts to a view; when run, it hands the stored view to
 * the action and skips a null action.
 */
package com.cw.platform.common.util;

import android.view.View;

/**
 * View执行Runnable
 */
final  class ViewActionRunnable implements Runnable {
	final DimenUtils.ViewAction action;
	final View view;

	ViewActionRunnable(DimenUtils.ViewAction viewAction, View view) {
		this.action = viewAction;
		this.view = view;
	}

	@Override
	public void run() {
		if (this.action != null) {
			this.action.onViewAction(this.view);
		}
	}
}
