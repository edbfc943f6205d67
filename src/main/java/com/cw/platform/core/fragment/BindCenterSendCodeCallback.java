package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.bean.AuthCode;

class BindCenterSendCodeCallback implements Callback{
	
	final BindCenterFragment fragment;
	BindCenterSendCodeCallback( BindCenterFragment fragment ){
		this.fragment = fragment; 
	}
	
	@Override
	public void onSuccess( Object result ){
		// The result must be an AuthCode. Any other type throws ClassCastException before
		// handling.
		AuthCode authCode = (AuthCode)result;
		handleAuthCode( authCode );
	}
	
	@Override
	public void onError( int code, String message ){
		JniLib1561601075.cV(this, code, message, 1414);
	}
	
	public void handleAuthCode( AuthCode authCode ){
		JniLib1561601075.cV(this, authCode, 1413);
	}
}
