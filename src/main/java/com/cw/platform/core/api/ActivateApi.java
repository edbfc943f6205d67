package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.ShareContent;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.parser.ActivationParser;
import com.cw.platform.core.callback.UrlConfig;
import com.cw.platform.core.code.JniConstants;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.support.PrefsStore;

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

	protected void deliverActivation(ShareContent s) {
		// The link id goes with every later request; activation is done once per install.
		PrefsStore.getInstance(context).putString(SdkConstants.CacheKeys.LINKID, s.getLinkId());
		PrefsStore.getInstance(context).putBoolean(SdkConstants.CacheKeys.ACTIVATION, true);
		super.deliver(s);
	}

	@Override
	protected BaseParser<ShareContent> getParser() {
		return new ActivationParser(context, protocol, new ActivateParserCallback(this));
	}

	@Override
	public void request(Map params) { 
		// Keeps the params so that a retry sends them again; the base flow does the rest.
		this.map = params;
		super.request(params);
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
