/*
 * Confirm button of the unbind dialog on BoundCenterFragment: it dismisses the dialog, opens
 * UnbindActivity and finishes the current activity, so the bound screen is not left behind it.
 */
package com.cw.platform.core.fragment;

import android.content.DialogInterface;

import com.cw.platform.core.activity.UnbindActivity;

class BoundCenterFirstDialogListener implements DialogInterface.OnClickListener{
	
	final BoundCenterFragment fragment;
	BoundCenterFirstDialogListener( BoundCenterFragment fragment ){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick( DialogInterface dialog, int which ){
		dialog.dismiss();
		UnbindActivity.start(fragment.activity);
		fragment.finishActivity();
	}
}
