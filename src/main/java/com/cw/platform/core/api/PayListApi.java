package com.cw.platform.core.api;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.bean.PayListData;

public class PayListApi extends BaseApi {
	
	private static final String TAG = LogUtils.makeTag("PayListApi");
	
	@Override
	protected void deliver(Object data) {
		// Raw type: success goes to deliverPayList instead of straight to callback.onSuccess. A
		// non-PayListData payload throws ClassCastException.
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
		JniLib1561601075.cV(this,payListData,865);
	}
	
	@Override
	protected BaseParser<PayListData> getParser() {
		return (BaseParser<PayListData>) JniLib1561601075.cL(this,866);
	}

}
