/*
 * Requests download info through the shared BaseApi flow: the body is built, encrypted, posted and
 * decrypted there, and the reply goes to an AppDownloadInfoParser that is given a callback built
 * with this api.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.DownloadInfo;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.AppDownloadInfoParser;

public class AppDownloadApi extends BaseApi<DownloadInfo> {
	
	private static final String TAG = LogUtils.makeTag("AppDownloadApi");
	
	public AppDownloadApi(Context context, int protocol, Callback<DownloadInfo> callback) {
		super(context, protocol, callback);
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}
	
	@Override
	protected BaseParser<DownloadInfo> getParser() {
		// A new parser is made for each reply, so no parse state carries over between requests.
		return new AppDownloadInfoParser(context, protocol, new AppInfoCallback(this));
	}
	
}
