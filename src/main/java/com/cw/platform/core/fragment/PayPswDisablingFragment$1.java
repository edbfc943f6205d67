package com.cw.platform.core.fragment;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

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
		JniLib1561601075.cV(this, dialog, which, 1718);
	}
}
