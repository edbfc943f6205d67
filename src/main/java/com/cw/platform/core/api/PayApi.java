package com.cw.platform.core.api;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;

import java.util.Map;

/**
 * 支付请求支持
 */
public class PayApi extends BaseApi<PaymentRequest> {

	private static final String TAG = LogUtils.makeTag("PayApi");
	
	private String orderNumber;
	
	// Accessor invoked from the native side of PayApi$1
	static void access$2900(PayApi api) {
		// Static package-level entry into the private finishPayment. Keep its name and signature,
		// since it is reached by that name.
		api.finishPayment();
	}
	
	public PayApi(Context context, int protocol, String orderNumber, Callback<PaymentRequest> callback) {
		super(context, protocol,callback);
		// Each instance is bound to one order number for its whole life.
		this.orderNumber = orderNumber;
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}

	private boolean isPaymentPending() {
		return JniLib1561601075.cZ(this,860);
	}
	
	private void startPolling() {
		JniLib1561601075.cV(this, 861);
	}
	private void finishPayment(){
		JniLib1561601075.cV(this, 862);
	}
	
	@Override
	protected BaseParser<PaymentRequest> getParser() {
		return (BaseParser<PaymentRequest>) JniLib1561601075.cL(this,858);
	}
	
	@Override
	public void request(Map<String, String> map){
		// Replaces BaseApi.request, so the base flow and its failure codes do not apply here.
		JniLib1561601075.cV(this, map,859);
	}
}
