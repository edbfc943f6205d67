package com.cw.platform.core.api;

import com.bangcle.andJni.JniLib1561601075;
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
		JniLib1561601075.cV(this, s, 834);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		JniLib1561601075.cV(this, errCode, errMsg, 835);
	}
}
