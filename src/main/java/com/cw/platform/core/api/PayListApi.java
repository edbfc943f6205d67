/*
 * Fetches the pay list through BaseApi and, on success, stores it in GlobalData before passing it
 * to the caller; unlike logout, it makes no saveCache call.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.bean.PayListData;
import com.cw.platform.core.parser.PayListParser;
import com.cw.platform.core.data.DataManager;

public class PayListApi extends BaseApi {
	
	private static final String TAG = LogUtils.makeTag("PayListApi");
	
	/**
	 * Because of the raw BaseApi type, deliver takes an Object and casts it, so a result other
	 * than PayListData throws ClassCastException.
	 */
	@Override
	protected void deliver(Object data) {
		deliverPayList((PayListData) data);
	}
	
	public PayListApi(Context context, int protocol, Callback callback) {
		super(context, protocol,callback);
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}
	
	protected void deliverPayList(PayListData payListData) {
		// The pay screens read the list from GlobalData.
		DataManager.getInstance().getGlobalData(context).setPayListData(payListData);
		super.deliver(payListData);
	}
	
	@Override
	protected BaseParser<PayListData> getParser() {
		return new PayListParser(context, protocol, new PayListParserCallback(this));
	}

}
