/*
 * Copies a successful reply's phone, linkid and time into an AuthCode for onSuccess. Status
 * checking, decoding and error reporting all stay in BaseParser.parse.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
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
		// Missing keys read as empty or 0; parse reports any exception here as error 2002.
		AuthCode data = new AuthCode();
		data.setPhone(JsonUtil.getString(jsonObj, "phone"));
		data.setLinkId(JsonUtil.getString(jsonObj, "linkid"));
		data.setTime(JsonUtil.getInt(jsonObj, "time"));
		// The bean is returned even when every field came back at its default.
		return data;
	}
}
