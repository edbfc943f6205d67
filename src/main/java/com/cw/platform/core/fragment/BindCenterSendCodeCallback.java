/*
 * Handles the reply to BindCenterFragment's code request. On success it confirms with a toast and
 * starts the resend countdown. On error it only shows the message, leaving the code button free
 * for an immediate retry.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.bean.AuthCode;

class BindCenterSendCodeCallback implements Callback{
	
	final BindCenterFragment fragment;
	BindCenterSendCodeCallback( BindCenterFragment fragment ){
		this.fragment = fragment; 
	}
	
	@Override
	public void onSuccess( Object result ){
		AuthCode authCode = (AuthCode)result;
		handleAuthCode( authCode );
	}
	
	@Override
	public void onError( int code, String message ){
		fragment.hideLoading();
		fragment.showToast(message);
	}
	
	public void handleAuthCode( AuthCode authCode ){
		fragment.hideLoading();
		fragment.showToast(fragment.getString("cw_get_code_success"));
		BindCenterFragment.startCountdown(fragment);
	}
}
