/*
 * Passes a parser result on to ActivateApi. A parsed ShareContent goes to the api's deliver
 * method. Any error goes to dispatchError with its code and message unchanged.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.ShareContent;
import com.cw.platform.core.parser.ParserCallback;

class ActivateParserCallback implements ParserCallback {
	final ActivateApi api;
	
	ActivateParserCallback(ActivateApi api) {
		this.api = api;
		
		
	}

	@Override
	public void onSuccess(Object obj) {
		// Casts before handling. An object of another type throws ClassCastException before
		// handleActivation runs.
		handleActivation((ShareContent) obj);
	}
	
	
	
	public void handleActivation(ShareContent shareContent){
		api.deliver(shareContent);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		api.dispatchError(errCode, errMsg);
	}
	

}
