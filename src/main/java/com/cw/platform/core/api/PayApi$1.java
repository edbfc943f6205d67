package com.cw.platform.core.api;

import com.bangcle.andJni.JniLib1561601075;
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
		JniLib1561601075.cV(this, payment, 856);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		JniLib1561601075.cV(this, errCode, errMsg, 857);
	}

}
