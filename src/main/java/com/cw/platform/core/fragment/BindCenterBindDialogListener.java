package com.cw.platform.core.fragment;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * This reaches the fragment only through the bind callback it holds.
 */
class BindCenterBindDialogListener implements DialogInterface.OnClickListener{

	final BindCenterBindCallback bindCallback;
	BindCenterBindDialogListener( BindCenterBindCallback bindCallback ){
		this.bindCallback = bindCallback; 
	}
	
	@Override
	public void onClick( DialogInterface dialog, int which ){
		JniLib1561601075.cV(this, dialog, which, 1415);
	}
}
