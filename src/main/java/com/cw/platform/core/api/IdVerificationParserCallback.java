/*
 * Relays a parser's outcome to one IdVerificationApi: success is cast to BirthdayInfo and handed
 * on by handleVerification, and errors go to api.dispatchError unchanged.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.BirthdayInfo;
import com.cw.platform.core.parser.ParserCallback;

class IdVerificationParserCallback implements ParserCallback {
	final IdVerificationApi api;
	
	IdVerificationParserCallback(IdVerificationApi api) {
		this.api = api;
		
		
	}

	@Override
	public void onSuccess(Object data) {
		// Casts before handling. A non-BirthdayInfo object throws ClassCastException before
		// handleVerification runs.
		handleVerification((BirthdayInfo) data);
	}
	
	/**
	 * Can also be called directly with a typed BirthdayInfo, which skips the cast in onSuccess.
	 */
	public void handleVerification(BirthdayInfo s) {
		api.deliver(s);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		api.dispatchError(errCode, errMsg);
	}
}
