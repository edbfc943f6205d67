package com.cw.platform.core.api;

import com.cw.platform.core.bean.PayListData;
import com.cw.platform.core.parser.ParserCallback;

class PayListApi$1 implements ParserCallback {
	final PayListApi this$0;
	
	PayListApi$1(PayListApi paylistapi) {
		this$0 = paylistapi;
		
		
	}

	@Override
	public void onSuccess(Object data) {
		// Casts before handling. A non-PayListData object throws ClassCastException before
		// handlePayList runs.
		handlePayList((PayListData) data);
	}
	
	public void handlePayList(PayListData s) {
		this$0.deliver(s);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		this$0.dispatchError(errCode, errMsg);
	}
	
	
}
