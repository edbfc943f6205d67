package com.cw.platform.core.api;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;

/**
 * 余额查询请求
 */
public class EcoinBalanceApi extends BaseApi {

	private static final String TAG = LogUtils.makeTag("EcoinBalanceApi");
	
	@Override
	protected void deliver(Object t) {
		// Raw type: success goes to deliverBalance instead of straight to callback.onSuccess. A
		// non-EcoinInfo payload throws ClassCastException.
		deliverBalance((EcoinInfo) t);
	}
	
	public EcoinBalanceApi(Context context, int protocol, Callback callback) {
		super(context, protocol,callback);
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}
	
	protected void deliverBalance(EcoinInfo balanceInfo) {
		JniLib1561601075.cV(this,balanceInfo,829);
	}

	@Override
	protected BaseParser<EcoinInfo> getParser() {
		return (BaseParser<EcoinInfo>) JniLib1561601075.cL(this,830);
	}

}
