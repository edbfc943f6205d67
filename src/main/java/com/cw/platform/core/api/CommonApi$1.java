package com.cw.platform.core.api;

import com.cw.platform.core.parser.ParserCallback;

class CommonApi$1 implements ParserCallback {
	final CommonApi this$0;
	
	CommonApi$1(CommonApi commonapi) {
		this$0 = commonapi;
		
		
	}

	@Override
	public void onSuccess(Object data) {
		// The cast cannot fail for null, the only value a Void can have.
		handleResult((Void) data);
	} 

	public void handleResult(Void  data) {
		this$0.deliver(data);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		this$0.dispatchError(errCode, errMsg);
	}

}
