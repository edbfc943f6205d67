package com.cw.platform.core.api;

import com.cw.platform.core.bean.NoticeInfo;
import com.cw.platform.core.parser.ParserCallback;

class MessageApi$1 implements ParserCallback {
	final MessageApi this$0;
	
	MessageApi$1(MessageApi messageapi) {
		this$0 = messageapi;
		
		
	}

	@Override
	public void onSuccess(Object data) {
		// Casts before handling. A non-NoticeInfo object throws ClassCastException before
		// handleMessage runs.
		handleMessage((NoticeInfo) data);
	}
	
	public void handleMessage(NoticeInfo s) {
		this$0.deliver(s);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		this$0.dispatchError(errCode, errMsg);
	}

}
