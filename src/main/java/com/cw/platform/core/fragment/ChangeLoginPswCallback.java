package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

class ChangeLoginPswCallback implements Callback{
	
	final ChangeLoginPswFragment fragment;
	ChangeLoginPswCallback( ChangeLoginPswFragment fragment ){
		this.fragment = fragment; 
	}
	
	@Override
	public void onSuccess( Object result ){
		// A successful change carries no payload, and the cast to Void only accepts null.
		handleResult( (Void)result );
	}
	
	public void handleResult( Void t ){
		JniLib1561601075.cV(this, t, 1444);
	}
	
	@Override
	public void onError( int code, String message ){
		JniLib1561601075.cV(this, code, message, 1445);
	}
}
