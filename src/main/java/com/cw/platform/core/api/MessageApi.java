/*
 * Fetches notice info through the BaseApi request flow; a MessageParser, created for each reply
 * and given a callback holding this api, reads the decrypted text, and failures carry BaseApi's
 * codes.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.NoticeInfo;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.MessageParser;

public class MessageApi extends BaseApi<NoticeInfo> {

	private static final String TAG = LogUtils.makeTag("MessageApi");

	public MessageApi(Context context, int protocol, Callback<NoticeInfo> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected BaseParser<NoticeInfo> getParser() {
		return new MessageParser(context, protocol, new MessageParserCallback(this));
	}

}
