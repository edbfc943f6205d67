package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.UnreadMessageCountParser;

/**
 * Extends the raw BaseApi, so results arrive as Object and Integer is enforced only by the cast in
 * deliver.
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
		return new UnreadMessageCountParser(context, protocol, new UnreadMessageCountParserCallback(this));
	}

	protected void handleUnreadCount(Integer unreadCount) {
		super.deliver(unreadCount);
	}

	@Override
	protected void deliver(Object result){
		// Any non-Integer result throws ClassCastException here; a null result passes the cast
		// unchanged.
		handleUnreadCount((Integer) result);
	}
}
