/*
 * Login request that keeps all of UserApi's behavior and only supplies its own log tag; the
 * isAutoLogin flag is passed up unchanged.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.bean.UserData;

/**
 * 登录请求，由{@link UserApi}处理
 */
public class LoginApi extends UserApi {
	
	private static final String TAG = LogUtils.makeTag("LoginApi");

	public LoginApi(Context context, int protocol, boolean isAutoLogin, Callback<UserData> callback) {
		super(context, protocol,isAutoLogin,callback);
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}
}
