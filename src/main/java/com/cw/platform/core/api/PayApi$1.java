package com.cw.platform.core.api;

import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.parser.ParserCallback;

class PayApi$1 implements ParserCallback {
	final PayApi this$0;
	
	PayApi$1(PayApi payapi) {
		this$0 = payapi;
		
		
	}

	@Override
	public void onSuccess(Object data) {
		// Casts before handling. A non-PaymentRequest object throws ClassCastException before
		// handlePayment runs.
		handlePayment((PaymentRequest) data);
	}
	
	public void handlePayment(PaymentRequest payment) {
		PayApi.access$2900(this$0);
		this$0.deliver(payment);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		this$0.dispatchError(errCode, errMsg);
	}

}
