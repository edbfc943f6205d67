/*
 * Relays a parser's outcome to one EcoinBalanceApi: the success object, cast to EcoinInfo, reaches
 * api.deliver through handleBalance, and an error code with its message reaches api.dispatchError.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.parser.ParserCallback;

class EcoinBalanceParserCallback implements ParserCallback {
	final EcoinBalanceApi api;
	
	EcoinBalanceParserCallback(EcoinBalanceApi api) {
		this.api = api;
		
		
	}

	@Override
	public void onSuccess(Object data) {
		// Casts before handling. An object of another type throws ClassCastException before
		// handleBalance runs.
		handleBalance((EcoinInfo) data);
	}
	
	public void handleBalance(EcoinInfo s) {
		api.deliver(s);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		api.dispatchError(errCode, errMsg);
	}
	
}
