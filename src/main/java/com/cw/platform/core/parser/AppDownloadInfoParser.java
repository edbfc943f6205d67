package com.cw.platform.core.parser;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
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
		// A result that is not a DownloadInfo throws ClassCastException inside parse, which
		// reports it as error 2002.
		return  (DownloadInfo) JniLib1561601075.cL(this, jsonObj, 893);
	}
}
