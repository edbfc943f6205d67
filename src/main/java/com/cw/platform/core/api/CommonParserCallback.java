/*
 * Relays a parser's outcome to one CommonApi: success goes through handleResult to api.deliver
 * with a Void value, and errors go to api.dispatchError unchanged.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.parser.ParserCallback;

class CommonParserCallback implements ParserCallback {
	final CommonApi api;
	
	CommonParserCallback(CommonApi api) {
		this.api = api;
		
		
	}

	@Override
	public void onSuccess(Object data) {
		// The cast cannot fail for null, the only value a Void can have.
		handleResult((Void) data);
	} 

	public void handleResult(Void  data) {
		api.deliver(data);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		api.dispatchError(errCode, errMsg);
	}

}
