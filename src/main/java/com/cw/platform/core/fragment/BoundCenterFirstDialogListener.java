package com.cw.platform.core.fragment;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Dialog listener that keeps the fragment so a click can act on it.
 */
class BoundCenterFirstDialogListener implements DialogInterface.OnClickListener{
	
	final BoundCenterFragment fragment;
	BoundCenterFirstDialogListener( BoundCenterFragment fragment ){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick( DialogInterface dialog, int which ){
		JniLib1561601075.cV(this, dialog, which, 1434);
	}
}
