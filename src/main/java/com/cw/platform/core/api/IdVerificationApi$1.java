package com.cw.platform.core.api;

import com.cw.platform.core.bean.BirthdayInfo;
import com.cw.platform.core.parser.ParserCallback;

class IdVerificationApi$1 implements ParserCallback {
	final IdVerificationApi this$0;
	
	IdVerificationApi$1(IdVerificationApi idverificationapi) {
		this$0 = idverificationapi;
		
		
	}

	@Override
	public void onSuccess(Object data) {
		// Casts before handling. A non-BirthdayInfo object throws ClassCastException before
		// handleVerification runs.
		handleVerification((BirthdayInfo) data);
	}
	
	public void handleVerification(BirthdayInfo s) {
		this$0.deliver(s);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		this$0.dispatchError(errCode, errMsg);
	}
}
