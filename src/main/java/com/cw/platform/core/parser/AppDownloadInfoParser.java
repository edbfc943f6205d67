/*
 * Maps a successful reply's url, packagename, appname, size and md5 into a DownloadInfo.
 * BaseParser.parse hands that object to onSuccess after it has checked the status.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDownloadInfoParser extends BaseParser<DownloadInfo> {

	private static final String TAG = LogUtils.makeTag("AppDownloadInfoParser");

	public AppDownloadInfoParser(Context context, int protocol, ParserCallback<DownloadInfo> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected DownloadInfo parseObject(JSONObject jsonObj) throws JSONException {
		// Missing keys read as empty or 0; parse reports any exception here as error 2002.
		DownloadInfo data = new DownloadInfo();
		data.setUrl(JsonUtil.getString(jsonObj, "url"));
		data.setPackageName(JsonUtil.getString(jsonObj, "packagename"));
		data.setAppName(JsonUtil.getString(jsonObj, "appname"));
		// size bypasses JsonUtil and uses optLong. A missing or unconvertible value gives 0, and
		// sizes beyond the int range are kept whole.
		data.setSize(jsonObj.optLong("size"));
		data.setMd5(JsonUtil.getString(jsonObj, "md5"));
		return data;
	}
}
