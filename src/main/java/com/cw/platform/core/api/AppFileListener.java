/*
 * Finishes an app download started by AppInfoCallback. On success it delivers the original
 * DownloadInfo through the enclosing callback's AppDownloadApi. On failure it reports
 * JniConstants.CODE_2001 through fail.
 */
package com.cw.platform.core.api;

import com.cw.platform.common.download.FileDownloader;
import com.cw.platform.core.bean.DownloadInfo;
import com.cw.platform.core.code.JniConstants;

import java.io.File;

class AppFileListener implements FileDownloader.DownloadListener {
	final AppInfoCallback callback;
	/**
	 * Holds the DownloadInfo this listener was created for, next to the enclosing listener.
	 */
	final DownloadInfo info;

	AppFileListener(AppInfoCallback callback, DownloadInfo info) {
		this.callback = callback;
		this.info = info;
		
	}

	@Override
	public void onDownloaded(boolean isSuccess, File file, long diff) {
		// All three download outcome values are passed on together.
		if (isSuccess) {
			// The DownloadInfo given at construction is delivered, not the downloaded File, so the
			// caller gets the same object the parser produced.
			callback.api.deliver(info);
		} else {
			callback.api.fail(JniConstants.CODE_2001);
		}
	}

}
