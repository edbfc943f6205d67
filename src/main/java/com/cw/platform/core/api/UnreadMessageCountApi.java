package com.cw.platform.core.api;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;

/**
 * Extends the raw BaseApi, so results arrive as Object and Integer is enforced only by the cast in
 * deliverResult.
 */
public class UnreadMessageCountApi extends BaseApi {
	private static final String TAG = LogUtils.makeTag("UnreadMessageCountApiHe");

	public UnreadMessageCountApi(Context context, int protocol, Callback callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected BaseParser<Integer> getParser() {
		return (BaseParser<Integer>)JniLib1561601075.cL(this, 882);
	}

	protected void handleUnreadCount(Integer unreadCount) {
		JniLib1561601075.cV(this, unreadCount, 881);
	}

	@Override
	protected void deliverResult(Object result){
		// Any non-Integer result throws ClassCastException here; a null result passes the cast
		// unchanged.
		handleUnreadCount((Integer) result);
	}
}
