package com.cw.platform.core.api;

import com.cw.platform.core.bean.ShareContent;
import com.cw.platform.core.parser.ParserCallback;

class ActivateApi$1 implements ParserCallback {
	final ActivateApi this$0;
	
	ActivateApi$1(ActivateApi activateapi) {
		this$0 = activateapi;
		
		
	}

	@Override
	public void onSuccess(Object obj) {
		// Casts before handling. An object of another type throws ClassCastException before
		// handleActivation runs.
		handleActivation((ShareContent) obj);
	}
	
	
	
	public void handleActivation(ShareContent shareContent){
		this$0.deliver(shareContent);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		this$0.dispatchError(errCode, errMsg);
	}
	

}
