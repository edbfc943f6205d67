package com.cw.platform.core.parser;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.InitData;

import org.json.JSONObject;

public class InitParser extends BaseParser<InitData> {

	private static final String TAG = LogUtils.makeTag("InitParser");

	public InitParser(Context context, int protocol, ParserCallback<InitData> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}


	@Override
	protected InitData parseObject(JSONObject obj) {
		// Declares no JSONException, but any runtime exception here is still caught by parse and
		// reported as 2002.
		return (InitData) JniLib1561601075.cL(this, obj, 897);
	}
}
