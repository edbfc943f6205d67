/*
 * Serves requests whose success carries no payload. parseObject ignores the body and returns null,
 * so onSuccess receives null and only BaseParser's status check decides the outcome.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonParser extends BaseParser<Void> {

	private static final String TAG = LogUtils.makeTag("CommonParser");

	public CommonParser(Context context, int protocol, ParserCallback<Void> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected Void parseObject(JSONObject jsonObj) throws JSONException {
		return null;
	}
}
