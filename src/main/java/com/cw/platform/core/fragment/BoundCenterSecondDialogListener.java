/*
 * Cancel button of BoundCenterFragment's unbind dialog: it only dismisses the dialog and leaves
 * the bound screen as it was.
 */
package com.cw.platform.core.fragment;

import android.content.DialogInterface;


class BoundCenterSecondDialogListener implements DialogInterface.OnClickListener{
	final BoundCenterFragment fragment;
	BoundCenterSecondDialogListener( BoundCenterFragment fragment ){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick( DialogInterface dialog, int which ){
		dialog.dismiss();
	}
}
