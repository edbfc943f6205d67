package com.cw.platform.core.api;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;

/**
 * Extends the raw BaseApi, so results arrive as Object and UserData is enforced only by the cast
 * in deliverResult.
 */
public class UserApi extends BaseApi {

	private static final String TAG = LogUtils.makeTag("UserApi");

	/**
	 * Fixed at construction; UserRegisterApi always sets it to false.
	 */
	protected boolean autoLogin;

	public UserApi(Context context, int protocol, boolean autoLogin, Callback<UserData> callback) {
		super(context, protocol, callback);

		this.autoLogin = autoLogin;
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected BaseParser<UserData> getParser() {
		return (BaseParser<UserData>)JniLib1561601075.cL(this, 849);
	}
	
	@Override
	protected void dispatchError(int errorCode, String errorMsg) {
		JniLib1561601075.cV(this, errorCode, errorMsg, 848);
	}

	protected boolean shouldAutoLogin() {
		return JniLib1561601075.cZ(this, 850);
	}

	protected void deliverUserData(UserData userData) {
		JniLib1561601075.cV(this, userData, 851);
	}

	@Override
	protected void deliverResult(Object result){
		// Any non-UserData result throws ClassCastException here; a null result passes the cast
		// unchanged.
		deliverUserData((UserData) result);
	}
}
