/*
 * Button listener for a dialog on PayPswDisablingFragment. It closes the dialog and then finishes
 * the fragment's activity.
 */
package com.cw.platform.core.fragment;

import android.content.DialogInterface;

/**
 * Dialog listener for PayPswDisablingFragment; which is the button or item that DialogInterface
 * reports.
 */
class PayPswDisablingDoneListener implements DialogInterface.OnClickListener {

	final PayPswDisablingFragment fragment;

	PayPswDisablingDoneListener(final PayPswDisablingFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		fragment.finishActivity();
	}
}
