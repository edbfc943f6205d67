/*
 * Binds the pay-record request to its parser. BaseApi gets the context, protocol and callback, and
 * getParser supplies a PayRecordDataParser that reports back through a PayRecordParserCallback
 * wrapping this instance.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.PayRecordList;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.PayRecordDataParser;

public class PayRecordApi extends BaseApi<PayRecordList> {
	private static final String TAG = LogUtils.makeTag("PayRecordApi");

	public PayRecordApi(Context context, int protocol, Callback<PayRecordList> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected BaseParser<PayRecordList> getParser() {
		// A fresh parser is built on each call, so no parser state carries over between responses.
		return new PayRecordDataParser(context, protocol, new PayRecordParserCallback(this));
	}
}
