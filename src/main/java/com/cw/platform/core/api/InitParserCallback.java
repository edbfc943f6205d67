/*
 * Relays a parser's outcome to one InitApi: the success object, cast to InitData, goes through
 * handleInit to api.deliver, and an error's code and message go to api.dispatchError.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.parser.ParserCallback;

class InitParserCallback implements ParserCallback {
	final InitApi api;
	
	InitParserCallback(InitApi api) {
		this.api = api;
		
		
	}

	@Override
	public void onSuccess(Object initData) {
		// Casts before handling. A non-InitData object throws ClassCastException before handleInit
		// runs.
		handleInit((InitData) initData);
	}
	
	public void handleInit(InitData s) {
		api.deliver(s);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		api.dispatchError(errCode, errMsg);
	}

}
