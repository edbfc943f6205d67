/*
 * Reads a balance reply into EcoinInfo. balance, bill, ordernum and paytime are copied as they
 * arrive, and BaseParser.parse passes the bean to onSuccess once the status is 200.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.EcoinInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class EcoinBalanceParser extends BaseParser<EcoinInfo> {

	private static final String TAG = LogUtils.makeTag("EcoinBalanceParser");

	public EcoinBalanceParser(Context context, int protocol, ParserCallback<EcoinInfo> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected EcoinInfo parseObject(JSONObject jsonObj) throws JSONException {
		// Missing keys read as empty or 0; parse reports any exception here as error 2002.
		EcoinInfo data = new EcoinInfo();
		data.setBalance(JsonUtil.getInt(jsonObj, "balance"));
		data.setOrderNum(JsonUtil.getString(jsonObj, "ordernum"));
		data.setBill(JsonUtil.getInt(jsonObj, "bill"));
		// Only 1 marks a pay password as set. A 0, a missing key or any other number gives false.
		data.setPayPassword(JsonUtil.getInt(jsonObj, "paypwdflag") == 1);
		data.setPayTime(JsonUtil.getString(jsonObj, "paytime"));
		return data;
	}
}
