package com.cw.platform.core.fragment;

import android.content.DialogInterface;

/**
 * Dialog listener for PayPswDisablingFragment; which is the button or item that DialogInterface
 * reports.
 */
class PayPswDisablingFragment$1 implements DialogInterface.OnClickListener {

	final PayPswDisablingFragment fragment;

	PayPswDisablingFragment$1(final PayPswDisablingFragment this$0) {
		this.fragment = this$0;

	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		fragment.finishActivity();
	}
}
