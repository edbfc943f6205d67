/*
 * Binds the phone registration request to a PhoneRegisterDataParser. Its outcome comes back as a
 * UserInfo through a RegisterParserCallback wrapping this instance, and BaseApi keeps the context,
 * protocol and callback.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.UserInfo;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.PhoneRegisterDataParser;

public class RegisterApi extends BaseApi<UserInfo> {
	/**
	 * UserRegisterApi uses the same tag text, so log lines from the two classes cannot be told
	 * apart by tag.
	 */
	private static final String TAG = LogUtils.makeTag("RegisterApi");


	public RegisterApi(Context context, int protocol, Callback<UserInfo> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected BaseParser<UserInfo> getParser() {
		return new PhoneRegisterDataParser(context, protocol, new RegisterParserCallback(this));
	}
}
