/*
 * Stay button of the leave dialog on the pay-password page. It only dismisses the dialog, so the
 * activity stays open and nothing is reported to PayManager.
 */
package com.cw.platform.core.activity;

import android.content.DialogInterface;


/**
 * Dialog button listener bound to one CheckPayPswActivity, which is fixed at construction.
 */
class CheckPayPswStayListener implements DialogInterface.OnClickListener {
	final CheckPayPswActivity activity;

	CheckPayPswStayListener(CheckPayPswActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The player stays on the page.
		dialog.dismiss();
	}
}
