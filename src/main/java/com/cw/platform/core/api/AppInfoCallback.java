/*
 * First step of AppDownloadApi. It downloads the parsed DownloadInfo's url into the SDK download
 * directory, and AppFileListener tells the api the outcome only when the download ends. Parser
 * errors skip the download and go straight to dispatchError.
 */
package com.cw.platform.core.api;

import com.cw.platform.core.bean.DownloadInfo;
import com.cw.platform.core.parser.ParserCallback;

import java.io.File;
import com.cw.platform.common.download.FileDownloader;
import com.cw.platform.core.data.SdkConstants;

class AppInfoCallback implements ParserCallback {
	final AppDownloadApi api;
	
	AppInfoCallback(AppDownloadApi api) {
		this.api = api;
		
		
	}

	@Override
	public void onSuccess(Object data) {
		// Casts before handling. A non-DownloadInfo object throws ClassCastException before
		// handleDownload runs.
		handleDownload((DownloadInfo) data);
	}
	
	/**
	 * s must not be null, because its url is read before any download starts.
	 */
	public void handleDownload(DownloadInfo s) {
		// The app is fetched before the caller hears of it.
		FileDownloader.download(s.getUrl(), new File(SdkConstants.StoragePaths.DOWN_DIR), new AppFileListener(this, s));
	}

	@Override
	public void onError(int errCode, String errMsg) {
		api.dispatchError(errCode, errMsg);
	}

}
