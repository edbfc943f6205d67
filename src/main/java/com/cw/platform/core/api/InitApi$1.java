package com.cw.platform.core.api;

import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.parser.ParserCallback;

class InitApi$1 implements ParserCallback {
	final InitApi this$0;
	
	InitApi$1(InitApi initapi) {
		this$0 = initapi;
		
		
	}

	@Override
	public void onSuccess(Object initData) {
		// Casts before handling. A non-InitData object throws ClassCastException before handleInit
		// runs.
		handleInit((InitData) initData);
	}
	
	public void handleInit(InitData s) {
		this$0.deliver(s);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		this$0.dispatchError(errCode, errMsg);
	}

}
