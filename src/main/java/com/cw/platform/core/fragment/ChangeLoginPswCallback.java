/*
 * Handles the reply to ChangeLoginPswFragment's password change. On success it shows a dialog
 * whose button closes the activity. On error it only shows a toast and keeps the form, so the user
 * can correct it.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.callback.Callback;

class ChangeLoginPswCallback implements Callback{
	
	final ChangeLoginPswFragment fragment;
	ChangeLoginPswCallback( ChangeLoginPswFragment fragment ){
		this.fragment = fragment; 
	}
	
	@Override
	public void onSuccess( Object result ){
		handleResult( (Void)result );
	}
	
	public void handleResult( Void t ){
		fragment.hideLoading();
		fragment.showDialogWithListener(fragment.getString("cw_change_login_psw_success"),
				new ChangeLoginPswDialogListener(this));
	}
	
	@Override
	public void onError( int code, String message ){
		fragment.hideLoading();
		fragment.showToast(message);
	}
}
