package com.cw.platform.core.api;

import com.bangcle.andJni.JniLib1561601075;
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
		JniLib1561601075.cV(this, s, 837);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		JniLib1561601075.cV(this, errCode, errMsg, 838);
	}

}
