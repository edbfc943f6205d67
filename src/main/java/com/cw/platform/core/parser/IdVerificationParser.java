/*
 * Extracts birthday and age from a successful reply into a BirthdayInfo for onSuccess, leaving
 * status checks and errors to BaseParser.parse.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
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
		BirthdayInfo data = new BirthdayInfo();
		data.setBirthday(JsonUtil.getString(jsonObj, "birthday"));
		data.setAge(JsonUtil.getInt(jsonObj, "age"));
		return data;
	}
}
