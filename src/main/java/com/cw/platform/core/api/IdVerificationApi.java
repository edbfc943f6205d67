/*
 * Sends an ID check and gets birthday info back, using BaseApi's network, encryption and error
 * flow; its own parts are the log tag and the IdVerificationParser, made per reply with a callback
 * given this api.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.BirthdayInfo;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.IdVerificationParser;

public class IdVerificationApi extends BaseApi<BirthdayInfo> {
	
	private static final String TAG = LogUtils.makeTag("IdVerificationApi");
	
	public IdVerificationApi(Context context, int protocol, Callback<BirthdayInfo> callback) {
		super(context, protocol,callback);
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}
	
	@Override
	protected BaseParser<BirthdayInfo> getParser() {
		return new IdVerificationParser(context, protocol, new IdVerificationParserCallback(this));
	}
	
}
