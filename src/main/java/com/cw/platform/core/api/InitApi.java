package com.cw.platform.core.api;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.bean.InitData;

import java.util.Map;

/**
 * 初始化请求
 *
 */
public class InitApi extends BaseApi {
	
	private static final String TAG = LogUtils.makeTag("InitApi");
	
	private Map<String, String> map;
	private int retryLimit;
	private int retryCount;
	
	public InitApi(Context context, int protocol, Callback callback) {
		super(context, protocol,callback);
		// Runs after super, so context, callback and protocol are already set when init executes.
		init();
	}
	
	@Override
	protected void deliver(Object data) {
		// A payload that is not an InitData throws ClassCastException here.
		deliverInit((InitData) data);
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}
	
	private void init() {
		JniLib1561601075.cV(this, 845);
	}
	
	private void retry() {
		JniLib1561601075.cV(this, 846);
	}
	
	private String readString(int entry) {
		return (String) JniLib1561601075.cL(this,entry,847);
	}
	
	@Override
	protected void dispatchError(int errcode,final String errMsg) { //internal error, no network for example
		// Replaces the base error dispatch, so failures raised through fail arrive here.
		JniLib1561601075.cV(this,errcode,errMsg,839);
	}
	
	protected void deliverInit(InitData initData) {
		JniLib1561601075.cV(this,initData,840);
	}
	
	@Override
	protected BaseParser<InitData> getParser() {
		return (BaseParser<InitData>) JniLib1561601075.cL(this,841);
	}

	@Override
	public void request(Map map) {
		// Replaces BaseApi.request, so the base flow and its failure codes do not apply here.
		JniLib1561601075.cV(this,map,842);
	}
	
	@Override
	protected String getKey() {
		return (String) JniLib1561601075.cL(this,843);
	}
	
	@Override
	protected String getUrl() {
		return (String) JniLib1561601075.cL(this,844);
	}

}
