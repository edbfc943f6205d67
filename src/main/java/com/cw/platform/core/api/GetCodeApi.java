/*
 * Requests an auth code: BaseApi encrypts and posts the params and decrypts the reply, which a
 * CodeParser reads; a parser is built for each reply and is given a callback made with this api.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.CodeParser;

public class GetCodeApi extends BaseApi<AuthCode> {
	private static final String TAG = LogUtils.makeTag("GetCodeApi");
	
	public GetCodeApi(Context context, int protocol, Callback<AuthCode> callback) {
		super(context, protocol,callback);
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}
	
	@Override
	protected BaseParser<AuthCode> getParser() {
		return new CodeParser(context, protocol, new GetCodeParserCallback(this));
	}

}
