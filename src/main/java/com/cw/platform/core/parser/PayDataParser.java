package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.PaymentRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses payment responses; unlike the default, the response is not URL-decoded.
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
		// The pay reply is sent as plain JSON: its param may hold '%' and '+' that must stay.
		return false;
	}

	@Override
	protected PaymentRequest parseObject(JSONObject jsonObj) throws JSONException {
		// Missing keys read as empty or 0; parse reports any exception here as error 2002.
		PaymentRequest data = new PaymentRequest();
		data.setOrderNum(JsonUtil.getString(jsonObj, "ordernum"));
		data.setParam(JsonUtil.getString(jsonObj, "param"));
		data.setUrl(JsonUtil.getString(jsonObj, "url"));
		data.setMethod(JsonUtil.getString(jsonObj, "method"));
		data.setOnResult(JsonUtil.getString(jsonObj, "onresult"));
		data.setTitle(JsonUtil.getString(jsonObj, "title"));
		data.setBill(JsonUtil.getInt(jsonObj, "bill"));
		return data;
	}

}
