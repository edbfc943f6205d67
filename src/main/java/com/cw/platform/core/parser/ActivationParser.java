package com.cw.platform.core.parser;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.ShareContent;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationParser extends BaseParser<ShareContent> {

	private static final String TAG = LogUtils.makeTag("ActivationParser");

	public ActivationParser(Context context, int protocol, ParserCallback<ShareContent> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected ShareContent parseObject(JSONObject jsonObj) throws JSONException {
		// A result that is not a ShareContent throws ClassCastException inside parse, which
		// reports it as error 2002.
		return  (ShareContent) JniLib1561601075.cL(this, jsonObj, 892);
	}
}
