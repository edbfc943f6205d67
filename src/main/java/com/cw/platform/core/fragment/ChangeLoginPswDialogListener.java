/*
 * Closes the change-password activity when the success dialog's button is pressed, reaching the
 * fragment through the callback that built the dialog.
 */
package com.cw.platform.core.fragment;

import android.content.DialogInterface;


class ChangeLoginPswDialogListener implements DialogInterface.OnClickListener {
	
	final ChangeLoginPswCallback callback;
	ChangeLoginPswDialogListener( ChangeLoginPswCallback callback ){
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which){
		dialog.dismiss();
		callback.fragment.finishActivity();
	}
}
