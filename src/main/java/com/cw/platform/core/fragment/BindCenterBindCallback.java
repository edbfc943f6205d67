package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

class BindCenterBindCallback implements Callback{
	
	final BindCenterFragment fragment;
	BindCenterBindCallback( BindCenterFragment fragment ){
		this.fragment = fragment; 
	}
	
	@Override
	public void onSuccess( Object result ){
		// A successful bind carries no payload, and the cast to Void only accepts null.
		handleBindResult( (Void)result );
	}
	
	public void handleBindResult( Void t ){
		JniLib1561601075.cV(this, t, 1416);
	}
	
	@Override
	public void onError( int code, String message ){
		JniLib1561601075.cV(this, code, message, 1417);
	}
}
