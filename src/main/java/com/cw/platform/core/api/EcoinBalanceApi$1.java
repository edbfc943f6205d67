package com.cw.platform.core.api;

import com.bangcle.andJni.JniLib1561601075;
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
		JniLib1561601075.cV(this, s, 827);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		JniLib1561601075.cV(this, errCode, errMsg, 828);
	}
	
}
