package com.cw.platform.core.parser;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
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
		// A result that is not an EcoinInfo throws ClassCastException inside parse, which reports
		// it as error 2002.
		return (EcoinInfo) JniLib1561601075.cL(this, jsonObj, 895);
	}
}
