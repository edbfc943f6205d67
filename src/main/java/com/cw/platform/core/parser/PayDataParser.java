package com.cw.platform.core.parser;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.PaymentRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses payment responses; whether the response is URL-decoded is decided by a native call
 * instead of the default.
 */
public class PayDataParser extends BaseParser<PaymentRequest> {

	private static final String TAG = LogUtils.makeTag("PayDataParser");

	public PayDataParser(Context context, int protocol,
			ParserCallback<PaymentRequest> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected boolean isUrlEncoded() {
		// Replaces the base default of always URL-decoding with the native call's answer.
		return JniLib1561601075.cZ(this, 899);
	}

	@Override
	protected PaymentRequest parseObject(JSONObject jsonObj) throws JSONException {
		// A result that is not a PaymentRequest throws ClassCastException inside parse, which
		// reports it as error 2002.
		return (PaymentRequest) JniLib1561601075.cL(this, jsonObj, 900);
	}

}
