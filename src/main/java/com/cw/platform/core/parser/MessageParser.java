/*
 * Reads noticeflag, noticetitle, noticeurl and showcount from a successful reply into a NoticeInfo
 * for onSuccess. InitParser reads the same first three keys, but for the count it uses
 * shownoticecount.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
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
		// Missing keys read as empty or 0; parse reports any exception here as error 2002.
		NoticeInfo data = new NoticeInfo();
		data.setNoticeFlag(JsonUtil.getInt(jsonObj, "noticeflag"));
		data.setNoticeTitle(JsonUtil.getString(jsonObj, "noticetitle"));
		data.setNoticeUrl(JsonUtil.getString(jsonObj, "noticeurl"));
		data.setShowCount(JsonUtil.getInt(jsonObj, "showcount"));
		// The key here is showcount, so a reply carrying shownoticecount leaves the count at its
		// default.
		return data;
	}
}
