/*
 * Relays a parser's outcome to one MessageApi: success is cast to NoticeInfo and passed by
 * handleMessage to api.deliver, and errors reach api.dispatchError with code and message as given.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.NoticeInfo;
import com.cw.platform.core.parser.ParserCallback;

class MessageParserCallback implements ParserCallback {
	final MessageApi api;
	
	MessageParserCallback(MessageApi api) {
		this.api = api;
		
		
	}

	@Override
	public void onSuccess(Object data) {
		// Casts before handling. A non-NoticeInfo object throws ClassCastException before
		// handleMessage runs.
		handleMessage((NoticeInfo) data);
	}
	
	public void handleMessage(NoticeInfo s) {
		api.deliver(s);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		api.dispatchError(errCode, errMsg);
	}

}
