/*
 * Binds the voucher-list request to its parser. BaseApi gets the context, protocol and callback,
 * and getParser supplies a PayVoucherListParser that reports back through a
 * PayVoucherListParserCallback wrapping this instance.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.VoucherList;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.PayVoucherListParser;

public class PayVoucherListApi extends BaseApi<VoucherList> {
	private static final String TAG = LogUtils.makeTag("PayVoucherListApi");

	public PayVoucherListApi(Context context, int protocol, Callback<VoucherList> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected BaseParser<VoucherList> getParser() {
		// A fresh parser is built on each call, so no parser state carries over between responses.
		return new PayVoucherListParser(context, protocol, new PayVoucherListParserCallback(this));
	}
}
