package com.cw.platform.core.api;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.ShareContent;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;

import java.util.Map;

/**
 * Uses the raw BaseApi type, so deliver takes Object and the casts below decide the real type.
 */
public class ActivateApi extends BaseApi {
	private static final String TAG = LogUtils.makeTag("ActivateApi");
	
	private Map<String, String> map;
	private int retryLimit;
	private int retryCount;
	
	@Override
	protected void deliver(Object data) {
		// A payload that is not a ShareContent throws ClassCastException here.
		deliverActivation((ShareContent) data);
	}
	
	public ActivateApi(Context c, int command, Callback callback) {
		super(c, command, callback);
		// Runs after super, so context, callback and protocol are already set when init executes.
		init();
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}
	
	private void init() {
		JniLib1561601075.cV(this, 817);
	}
	
	private void retry() {
		JniLib1561601075.cV(this, 818);
	}
	
	private String readString(int entry) {
		return (String) JniLib1561601075.cL(this,entry,819);
	}
	
	@Override
	protected void dispatchError(int errcode,final String errMsg) { //internal error, no network for example
		// Replaces the base error dispatch, so failures raised through fail arrive here.
		JniLib1561601075.cV(this,errcode,errMsg,811);
	}

	protected void deliverActivation(ShareContent s) {
		JniLib1561601075.cV(this,s,812);
	}

	@Override
	protected BaseParser<ShareContent> getParser() {
		return (BaseParser<ShareContent>) JniLib1561601075.cL(this,813);
	}

	@Override
	public void request(Map params) { 
		// Replaces BaseApi.request, so the base flow and its failure codes do not apply here.
		JniLib1561601075.cV(this, params, 814);
	}
	
	@Override
	protected String getKey() {
		return (String) JniLib1561601075.cL(this,815);
	}
	
	@Override
	protected String getUrl() {
		return (String) JniLib1561601075.cL(this,816);
	}

}
