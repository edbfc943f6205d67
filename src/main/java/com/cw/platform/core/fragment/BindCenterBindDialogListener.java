/*
 * Closes the bind screen's activity once the user presses the bind-success dialog's button,
 * reaching the fragment through the callback that created the dialog.
 */
package com.cw.platform.core.fragment;

import android.content.DialogInterface;


class BindCenterBindDialogListener implements DialogInterface.OnClickListener{

	final BindCenterBindCallback bindCallback;
	BindCenterBindDialogListener( BindCenterBindCallback bindCallback ){
		this.bindCallback = bindCallback; 
	}
	
	@Override
	public void onClick( DialogInterface dialog, int which ){
		dialog.dismiss();
		bindCallback.fragment.finishActivity();
	}
}
