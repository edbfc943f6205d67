package com.cw.platform.core.api;

import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.parser.ParserCallback;

class EcoinBalanceApi$1 implements ParserCallback {
	final EcoinBalanceApi this$0;
	
	EcoinBalanceApi$1(EcoinBalanceApi ecoinbalanceapi) {
		this$0 = ecoinbalanceapi;
		
		
	}

	@Override
	public void onSuccess(Object data) {
		// Casts before handling. An object of another type throws ClassCastException before
		// handleBalance runs.
		handleBalance((EcoinInfo) data);
	}
	
	public void handleBalance(EcoinInfo s) {
		this$0.deliver(s);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		this$0.dispatchError(errCode, errMsg);
	}
	
}
