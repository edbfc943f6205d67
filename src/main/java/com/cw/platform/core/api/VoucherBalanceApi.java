/*
 * Requests the voucher balance. getParser builds a VoucherBalanceParser wired back to this
 * instance. Each result BaseApi hands to deliver is cast to VoucherSummary and passed through
 * handleVoucherBalance on its way to the callback.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.VoucherSummary;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.VoucherBalanceParser;

/**
 * Extends the raw BaseApi, so results arrive as Object and VoucherSummary is enforced only by the
 * cast in deliver.
 */
public class VoucherBalanceApi extends BaseApi {
	private static final String TAG = LogUtils.makeTag("VoucherBalanceApi");

	public VoucherBalanceApi(Context context, int protocol, Callback callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected BaseParser<VoucherSummary> getParser() {
		return new VoucherBalanceParser(context, protocol, new VoucherBalanceParserCallback(this));
	}

	/**
	 * Subclasses can override this hook to act on the summary. It must call super.deliver and not
	 * deliver, since deliver calls back into this method and would loop forever.
	 */
	protected void handleVoucherBalance(VoucherSummary voucherSummary) {
		super.deliver(voucherSummary);
	}

	@Override
	protected void deliver(Object result) {
		// A result of any other type throws ClassCastException here, before the callback sees it.
		handleVoucherBalance((VoucherSummary) result);
	}
}
