/*
 * Relays a parser's outcome to one PayListApi: a success, cast to PayListData, is delivered
 * through handlePayList, and an error's code and message go to api.dispatchError untouched.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.PayListData;
import com.cw.platform.core.parser.ParserCallback;

class PayListParserCallback implements ParserCallback {
	final PayListApi api;
	
	PayListParserCallback(PayListApi api) {
		this.api = api;
		
		
	}

	@Override
	public void onSuccess(Object data) {
		// Casts before handling. A non-PayListData object throws ClassCastException before
		// handlePayList runs.
		handlePayList((PayListData) data);
	}
	
	public void handlePayList(PayListData s) {
		api.deliver(s);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		api.dispatchError(errCode, errMsg);
	}
	
	
}
