/*
 * Relays a parser's outcome to one GetCodeApi: success is cast to AuthCode and passed through
 * handleCode to api.deliver, and errors reach api.dispatchError with code and message unchanged.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.parser.ParserCallback;

class GetCodeParserCallback implements ParserCallback {
	final GetCodeApi api;
	
	GetCodeParserCallback(GetCodeApi api) {
		this.api = api;
	
		
	}

	@Override
	public void onSuccess(Object data) {
		// Casts before handling. A non-AuthCode object throws ClassCastException before handleCode
		// runs.
		handleCode((AuthCode) data);
	}
	
	public void handleCode(AuthCode s) {
		api.deliver(s);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		api.dispatchError(errCode, errMsg);
	}

}
