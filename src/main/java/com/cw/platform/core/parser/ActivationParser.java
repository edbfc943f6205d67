/*
 * Turns a successful reply into a ShareContent. BaseParser.parse checks the status and calls
 * parseObject, which copies linkid and activation into a new bean for onSuccess.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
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
		// Missing keys read as empty or 0; parse reports any exception here as error 2002.
		ShareContent data = new ShareContent();
		data.setLinkId(JsonUtil.getString(jsonObj, "linkid"));
		data.setActivation(JsonUtil.getInt(jsonObj, "activation"));
		// Always returns a new bean unless a read throws, so onSuccess never receives null from
		// here.
		return data;
	}
}
