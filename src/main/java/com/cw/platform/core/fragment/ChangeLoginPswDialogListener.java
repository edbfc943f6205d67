package com.cw.platform.core.fragment;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * This reaches the fragment only through the callback it holds.
 */
class ChangeLoginPswDialogListener implements DialogInterface.OnClickListener {
	
	final ChangeLoginPswCallback callback;
	ChangeLoginPswDialogListener( ChangeLoginPswCallback callback ){
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which){
		JniLib1561601075.cV(this, dialog, which, 1443);
	}
}
