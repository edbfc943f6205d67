/*
 * Runs UserApi's flow with autoLogin fixed to false. A failed registration therefore never clears
 * a cached token, while a success still stores the user and the account before delivery.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;

public class UserRegisterApi extends UserApi {

	private static final String TAG = LogUtils.makeTag("RegisterApi");

	public UserRegisterApi(Context context, int protocol, Callback<UserData> callback) {
		super(context, protocol, false, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}
}
