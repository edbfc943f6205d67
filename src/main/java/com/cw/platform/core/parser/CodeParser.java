package com.cw.platform.core.parser;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.AuthCode;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeParser extends BaseParser<AuthCode> {

	private static final String TAG = LogUtils.makeTag("CodeParser");

	public CodeParser(Context context, int protocol,
			ParserCallback<AuthCode> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected AuthCode parseObject(JSONObject jsonObj) throws JSONException {
		// A result that is not an AuthCode throws ClassCastException inside parse, which reports
		// it as error 2002.
		return (AuthCode) JniLib1561601075.cL(this, jsonObj, 894);
	}
}
