package com.cw.platform.core.parser;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.NoticeInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser extends BaseParser<NoticeInfo> {

	private static final String TAG = LogUtils.makeTag("MessageParser");

	public MessageParser(Context context, int protocol, ParserCallback<NoticeInfo> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected NoticeInfo parseObject(JSONObject jsonObj) throws JSONException {
		// A result that is not a NoticeInfo throws ClassCastException inside parse, which reports
		// it as error 2002.
		return (NoticeInfo) JniLib1561601075.cL(this, jsonObj, 898);
	}
}
