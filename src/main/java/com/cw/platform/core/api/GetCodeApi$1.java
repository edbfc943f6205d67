package com.cw.platform.core.api;

import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.parser.ParserCallback;

class GetCodeApi$1 implements ParserCallback {
	final GetCodeApi this$0;
	
	GetCodeApi$1(GetCodeApi getcodeapi) {
		this$0 = getcodeapi;
	
		
	}

	@Override
	public void onSuccess(Object data) {
		// Casts before handling. A non-AuthCode object throws ClassCastException before handleCode
		// runs.
		handleCode((AuthCode) data);
	}
	
	public void handleCode(AuthCode s) {
		this$0.deliver(s);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		this$0.dispatchError(errCode, errMsg);
	}

}
