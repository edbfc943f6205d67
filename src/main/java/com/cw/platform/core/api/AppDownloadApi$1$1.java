package com.cw.platform.core.api;

import com.cw.platform.common.download.FileDownloader;
import com.cw.platform.core.bean.DownloadInfo;
import com.cw.platform.core.code.JniConstants;

import java.io.File;

class AppDownloadApi$1$1 implements FileDownloader.DownloadListener {
	final AppDownloadApi$1 this$1;
	/**
	 * Holds the DownloadInfo this listener was created for, next to the enclosing listener.
	 */
	final DownloadInfo val$s;

	AppDownloadApi$1$1(AppDownloadApi$1 appdownloadapi_1, DownloadInfo downloadinfo) {
		this$1 = appdownloadapi_1;
		val$s = downloadinfo;
		
	}

	@Override
	public void onDownloaded(boolean isSuccess, File file, long diff) {
		// All three download outcome values are passed on together.
		if (isSuccess) {
			this$1.this$0.deliver(val$s);
		} else {
			this$1.this$0.fail(JniConstants.CODE_2001);
		}
	}

}
