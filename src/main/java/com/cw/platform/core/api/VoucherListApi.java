/*
 * Binds the voucher-groups request to its parser. BaseApi gets the context, protocol and callback,
 * and getParser supplies a VoucherListDataParser that reports back through a
 * VoucherListParserCallback wrapping this instance.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.VoucherGroups;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.VoucherListDataParser;

public class VoucherListApi extends BaseApi<VoucherGroups> {
	private static final String TAG = LogUtils.makeTag("VoucherListApi");

	public VoucherListApi(Context context, int protocol, Callback<VoucherGroups> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected BaseParser<VoucherGroups> getParser() {
		// A fresh parser is built on each call, so no parser state carries over between responses.
		return new VoucherListDataParser(context, protocol, new VoucherListParserCallback(this));
	}
}
