package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.parser.InitParser;
import com.cw.platform.core.callback.UrlConfig;
import com.cw.platform.core.code.JniConstants;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.SdkConstants;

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
		retryLimit = SdkConstants.MiscConstants.RETRY_COUNT;
		retryCount = 0;
	}
	
	private void retry() {
		// Each retry sends the same params to the next address of the list.
		retryCount++;
		request(map);
	}
	
	private String readString(int entry) {
		return UrlConfig.getEntryUrl(context, protocol, entry);
	}
	
	@Override
	protected void dispatchError(int errcode,final String errMsg) { //internal error, no network for example
		// Replaces the base error dispatch, so failures raised through fail arrive here.
		// Only a local failure (no network, no reply, a reply that cannot be read) is tried again;
		// an error the server answered goes on to the caller.
		boolean localError = errcode == JniConstants.CODE_1000
				|| (errcode >= JniConstants.CODE_2000 && errcode <= JniConstants.CODE_2003);
		if (localError && retryCount < retryLimit) {
			retry();
			return;
		}
		super.dispatchError(errcode, errMsg);
	}
	
	protected void deliverInit(InitData initData) {
		// The init reply configures every later request (key, addresses, flags), so it is kept.
		DataManager.getInstance().getGlobalData(context).setInitData(initData);
		DataManager.getInstance().saveCache(context);
		super.deliver(initData);
	}
	
	@Override
	protected BaseParser<InitData> getParser() {
		return new InitParser(context, protocol, new InitParserCallback(this));
	}

	@Override
	public void request(Map map) {
		// Keeps the params so that a retry sends them again; the base flow does the rest.
		this.map = map;
		super.request(map);
	}
	
	@Override
	protected String getKey() {
		// No protocol key exists yet: the host's sign key encrypts both ways.
		return DataManager.getInstance().getGlobalData(context).getSignKey();
	}
	
	@Override
	protected String getUrl() {
		return readString(retryCount);
	}

}
