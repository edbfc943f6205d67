/*
 * Relays a parser's outcome to one PayApi: a success is cast to PaymentRequest, and in
 * handlePayment PayApi.finishPayment runs on the api before the request is delivered; errors go to
 * api.dispatchError.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.parser.ParserCallback;

class PayParserCallback implements ParserCallback {
	final PayApi api;
	
	PayParserCallback(PayApi api) {
		this.api = api;
		
		
	}

	@Override
	public void onSuccess(Object data) {
		// Casts before handling. A non-PaymentRequest object throws ClassCastException before
		// handlePayment runs.
		handlePayment((PaymentRequest) data);
	}
	
	public void handlePayment(PaymentRequest payment) {
		// Runs before deliver, so whatever finishPayment changes on the api is already in place
		// when deliver runs.
		PayApi.finishPayment(api);
		api.deliver(payment);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		api.dispatchError(errCode, errMsg);
	}

}
