package com.cw.platform.core.parser;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.BirthdayInfo;

import org.json.JSONObject;

public class IdVerificationParser extends BaseParser<BirthdayInfo> {

	private static final String TAG = LogUtils.makeTag("IdVerificationParser");

	public IdVerificationParser(Context context, int protocol,
			ParserCallback<BirthdayInfo> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected BirthdayInfo parseObject(JSONObject jsonObj) {
		// Declares no JSONException, but any runtime exception here is still caught by parse and
		// reported as 2002.
		return (BirthdayInfo) JniLib1561601075.cL(this, jsonObj, 896);
	}
}
