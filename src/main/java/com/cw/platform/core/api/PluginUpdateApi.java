/*
 * Binds the plugin update check to its parser. BaseApi gets the context, protocol and callback,
 * and getParser supplies a PluginUpdateParser that reports an UpdateInfo through a
 * PluginUpdateParserCallback wrapping this instance.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.UpdateInfo;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.PluginUpdateParser;

public class PluginUpdateApi extends BaseApi<UpdateInfo> {
	private static final String TAG = LogUtils.makeTag("PluginUpdateApi");

	public PluginUpdateApi(Context context, int protocol, Callback<UpdateInfo> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected BaseParser<UpdateInfo> getParser() {
		// A fresh parser is built on each call, so no parser state carries over.
		return new PluginUpdateParser(context, protocol, new PluginUpdateParserCallback(this));
	}
}
