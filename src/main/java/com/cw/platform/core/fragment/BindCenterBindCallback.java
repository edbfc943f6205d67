/*
 * Handles the reply to BindCenterFragment's bind request. On success it stops the code countdown,
 * records the phone as bound on the cached user, and shows a dialog whose button closes the
 * activity. On error it only shows the message, so the user can retry.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.callback.Callback;

class BindCenterBindCallback implements Callback{
	
	final BindCenterFragment fragment;
	BindCenterBindCallback( BindCenterFragment fragment ){
		this.fragment = fragment; 
	}
	
	@Override
	public void onSuccess( Object result ){
		handleBindResult( (Void)result );
	}
	
	public void handleBindResult( Void t ){
		fragment.hideLoading();
		BindCenterFragment.cancelCountdown(fragment);
		// The logged-in user now has this phone bound.
		UserData user = DataManager.getInstance().getUserData(fragment.activity);
		if (user != null) {
			user.setPhone(BindCenterFragment.getPhoneNumber(fragment));
			user.setBinding(true);
		}
		fragment.showDialogWithListener(fragment.getString("cw_bind_phone_success"),
				new BindCenterBindDialogListener(this));
	}
	
	@Override
	public void onError( int code, String message ){
		fragment.hideLoading();
		fragment.showToast(message);
	}
}
