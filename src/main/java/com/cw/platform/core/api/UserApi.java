package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.UserParser;
import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.support.AccountDatabase;

/**
 * Extends the raw BaseApi, so results arrive as Object and UserData is enforced only by the cast
 * in deliver.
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
		return new UserParser(context, protocol, new UserParserCallback(this));
	}
	
	@Override
	protected void dispatchError(int errorCode, String errorMsg) {
		// A failed auto-login must not be tried again with the same token.
		if (shouldAutoLogin()) {
			UserData userData = DataManager.getInstance().getUserData(context);
			if (userData != null) {
				userData.setToken("");
				DataManager.getInstance().saveCache(context);
			}
		}
		super.dispatchError(errorCode, errorMsg);
	}

	protected boolean shouldAutoLogin() {
		return autoLogin;
	}

	protected void deliverUserData(UserData userData) {
		// The user is kept for the later requests, and the account for the next login.
		DataManager.getInstance().getGlobalData(context).setUserData(userData);
		DataManager.getInstance().saveCache(context);
		LoginCredentials credentials = new LoginCredentials();
		credentials.setUsername(userData.getUsername());
		credentials.setToken(userData.getToken());
		new AccountDatabase(context).saveAccount(credentials);
		super.deliver(userData);
	}

	@Override
	protected void deliver(Object result){
		// Any non-UserData result throws ClassCastException here; a null result passes the cast
		// unchanged.
		deliverUserData((UserData) result);
	}
}
