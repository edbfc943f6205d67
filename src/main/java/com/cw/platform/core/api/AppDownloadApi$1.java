package com.cw.platform.core.api;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.DownloadInfo;
import com.cw.platform.core.parser.ParserCallback;

class AppDownloadApi$1 implements ParserCallback {
	final AppDownloadApi this$0;
	
	AppDownloadApi$1(AppDownloadApi appdownloadapi) {
		this$0 = appdownloadapi;
		
		
	}

	@Override
	public void onSuccess(Object data) {
		// Casts before handling. A non-DownloadInfo object throws ClassCastException before
		// handleDownload runs.
		handleDownload((DownloadInfo) data);
	}
	
	public void handleDownload(DownloadInfo s) {
		JniLib1561601075.cV(this, s, 821);
	}

	@Override
	public void onError(int errCode, String errMsg) {
		JniLib1561601075.cV(this, errCode, errMsg, 822);
	}

}
