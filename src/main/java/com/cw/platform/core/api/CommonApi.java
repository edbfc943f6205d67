/*
 * Sends a command whose reply carries no data: BaseApi runs the request, a CommonParser reads the
 * reply with a callback holding this api, and on success the caller gets a null Void result.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.CommonParser;

/**
 * 通用请求，返回结果不含数据。
 * @see LogoutApi
 */
public class CommonApi extends BaseApi<Void> {
	private static final String TAG = LogUtils.makeTag("CommonApi");

	public CommonApi(Context context, int protocol, Callback<Void> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected BaseParser<Void> getParser() {
		return new CommonParser(context, protocol, new CommonParserCallback(this));
	}
}
