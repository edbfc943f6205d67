package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.PayDataParser;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.support.PrefsStore;

import java.util.Map;

/**
 * 支付请求支持
 */
public class PayApi extends BaseApi<PaymentRequest> {

	private static final String TAG = LogUtils.makeTag("PayApi");
	
	private String orderNumber;
	
	// Accessor invoked from PayParserCallback
	static void finishPayment(PayApi api) {
		// Static package-level entry into the private finishPayment.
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
		return orderNumber != null
				&& orderNumber.equals(PrefsStore.getInstance(context).getString(SdkConstants.CacheKeys.ORDERNUM));
	}
	
	private void startPolling() {
		// Marks the order as sent and not yet answered, so an order cut off midway is known.
		PrefsStore.getInstance(context).putString(SdkConstants.CacheKeys.ORDERNUM, orderNumber);
	}
	private void finishPayment(){
		if (isPaymentPending()) {
			PrefsStore.getInstance(context).putString(SdkConstants.CacheKeys.ORDERNUM, "");
		}
	}
	
	@Override
	protected BaseParser<PaymentRequest> getParser() {
		return new PayDataParser(context, protocol, new PayParserCallback(this));
	}
	
	@Override
	public void request(Map<String, String> map){
		// Marks the order pending before the base flow sends it.
		startPolling();
		super.request(map);
	}
}
