/*
 * Queries the balance through the BaseApi flow and reads the reply with an EcoinBalanceParser.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.EcoinBalanceParser;

/**
 * 余额查询请求
 */
public class EcoinBalanceApi extends BaseApi {

	private static final String TAG = LogUtils.makeTag("EcoinBalanceApi");
	
	/**
	 * Because of the raw BaseApi type, deliver takes an Object; the cast throws ClassCastException
	 * for anything but an EcoinInfo.
	 */
	@Override
	protected void deliver(Object t) {
		deliverBalance((EcoinInfo) t);
	}
	
	public EcoinBalanceApi(Context context, int protocol, Callback callback) {
		super(context, protocol,callback);
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}
	
	/**
	 * Hook for subclasses; here it only hands the balance on to the callback.
	 */
	protected void deliverBalance(EcoinInfo balanceInfo) {
		super.deliver(balanceInfo);
	}

	@Override
	protected BaseParser<EcoinInfo> getParser() {
		return new EcoinBalanceParser(context, protocol, new EcoinBalanceParserCallback(this));
	}

}
