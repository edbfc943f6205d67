package com.cw.platform.core.api;

import com.bangcle.andJni.JniLib1561601075;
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
		JniLib1561601075.cV(this, s, 853);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		JniLib1561601075.cV(this, errCode, errMsg, 854);
	}

}
