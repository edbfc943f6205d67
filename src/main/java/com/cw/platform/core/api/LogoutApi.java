/*
 * Logs the user out: the CommonApi flow sends the request, and on success the stored user data is
 * cleared and the cache saved before the caller is told.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.data.DataManager;

/**
 * 退出登录请求实现
 */
public class LogoutApi extends CommonApi {
	
	private static final String TAG = LogUtils.makeTag("LogoutApi");
	
	/**
	 * Routes success through deliverLogout, so a subclass can change what happens there.
	 */
	@Override
	protected void deliver(Void t) {
		deliverLogout((Void) t);
	}
	
	public LogoutApi(Context context, int protocol, Callback<Void> callback) {
		super(context, protocol,callback);
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}
	
	protected void deliverLogout(Void nullVoid) {
		// The user is gone on the server too, so the kept user data goes.
		DataManager.getInstance().getGlobalData(context).setUserData(null);
		DataManager.getInstance().saveCache(context);
		super.deliver(nullVoid);
	}

}
