/*
 * Runs one request for every API. It checks the network, url-encodes the params and encrypts them
 * with getKey, posts them to getUrl, decrypts the reply with the same key, and hands it to the
 * parser from getParser. Each failure becomes a numeric code, which fail turns into a message and
 * passes to dispatchError. Subclasses supply the tag and parser, and may replace the key, the URL,
 * delivery or error handling.
 */
package com.cw.platform.core.api;

import android.content.Context;

import com.cw.platform.common.net.HttpUtil;
import com.cw.platform.common.net.RequestConfig;
import com.cw.platform.common.util.CryptoUtils;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.NetworkUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.callback.UrlConfig;
import com.cw.platform.core.parser.BaseParser;
import com.cw.platform.core.code.JniConstants;
import com.cw.platform.core.data.DataManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 此类用于定义所有API调用的实现流程，包括发起请求、网络调用、返回结果、错误码解析等，
 * 对请求的结果解析则统一交由解析模块{@link BaseParser}完成。
 *
 */
public abstract class BaseApi<T> {
	protected Context context;
	protected Callback<T> callback;
	protected int protocol;  // 用于统一区分
	
	
	public BaseApi(Context context, int protocol, Callback<T> callback) {
		// Keeps the application context, so a long request does not hold an activity; a null
		// context throws here.
		this.context = context.getApplicationContext();
		this.callback = callback;
		this.protocol = protocol;
		
	}
	
	 /**
     * 请求的网络调用实现，包括加密处理等，子类可重写
     */
	public void request(Map<String, String> params) {
		// With no network, nothing is sent and the code is 2000.
		if (!isNetworkAvailable()) {
			fail(2000);
			return;
		}
		
		try {			
			// 请求采用数据加密
			String body = buildSignedBody(params);

			String url = getUrl();
			LogUtils.debug(getTag(),"url: %s",url);
			RequestConfig config = createConfig(url, body);
			
			String response = null;
			try {
				// Only an IOException from the post ends as 2001; decrypt catches its own errors
				// and returns an empty string instead.
				response = HttpUtil.postRequest(config);
				response = decrypt(response, getKey());
			} catch (IOException e) {
				LogUtils.debugWithThrowable(getTag(),"onResponse error ", e);
				fail(2001);
				return;
			}
			// An empty reply, or one that decrypt could not read, gives 1000.
			if (StringUtils.isEmpty(response)) {
				fail(1000);
			} else {
				parseResponse(response);
			}
			
		} catch (Exception e) {
			// Any other exception ends as 2003, including one from building the body, from getKey,
			// or from the parser, since parseResponse runs inside this try.
			LogUtils.debugWithThrowable(getTag(),"request error ", e);
			fail(2003);
		}
	}

	
	private RequestConfig createConfig(String url, String body) {
		RequestConfig config = new RequestConfig(url, body);
		return config;
	}
	/**
     * 结果解析完成后回调上层，子类可重写
     *
     * @param result 回调结果
     */
	protected void deliver(T result) {
		if (callback != null) {
			callback.onSuccess(result);
		}
	}
	
	 /**
     * 通知上层请求失败
     *
     * @param msgCode 错误码
     */
	protected void fail(int msgCode) {
		// Every failure passes through here, so an override of dispatchError sees each code
		// together with its looked-up message.
		String msg = JniConstants.lookupStringWithContext(context, msgCode);
		dispatchError(msgCode, msg);
	}

    /**
     * 任何原因的错误都归结于此
     * */
	protected void dispatchError(int errcode, String errMsg) { 
		// With no callback, both results and errors are dropped silently.
		if (callback != null) {
			callback.onError(errcode, errMsg);
		}
	}
	
	/**
     * 构造及加密请求的参数，加密方法子类可重写
     *
     * @param params 未加密的请求参数键值对
     * @return 加密后的字符串
     */
	protected String buildSignedBody(Map<String,String> params) throws UnsupportedEncodingException {
		String sb = buildQuery(params);
		LogUtils.debug(getTag(), protocol + " Before Encrypt: %s", sb);
		String body = encrypt(sb, getKey());
		LogUtils.debug(getTag(), protocol + " After Encrypt: %s", body);
		return body;
	}
	
	protected abstract String getTag();
	
	protected String getUrl() {
		return UrlConfig.getServerUrl(context, protocol);
	}
	
	/**
	 * The default key is the protocol key from the stored init data; ActivateApi and InitApi
	 * override this, because they run before that data exists.
	 */
	protected String getKey() {
		return DataManager.getInstance().getGlobalData(context).getInitData().getProtocolKey();
	}
	
	/**
     * 对参数列表进行urlEncode编码
     *
     * @param params 从此参数对中取出键值对
     * @return 编码后的字符串
     * @throws UnsupportedEncodingException
     */
	protected String buildQuery(Map<String,String> params) throws UnsupportedEncodingException {
		// Example: {a: "x y", b: ""} gives a=x+y&b=, in the map's iteration order; keys are not
		// encoded, and the last & is cut off.
		if (params == null || params.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String,String> entry : params.entrySet()) {
			sb.append(entry.getKey());
			sb.append("=");
			if (StringUtils.isEmpty(entry.getValue())) {
				sb.append("");
			} else {
				sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
			sb.append("&");
		}
		if (sb.length()>0) sb.deleteCharAt(sb.length()-1);
		return sb.toString();
	}
	
	 /**
     * 加密方法
     *
     * @param src 未加密的原始字符串
     * @param key 加密密钥
     * @return 加密后的字符串
     */
	protected String encrypt(String src, String key) {
		// On failure this only logs and returns an empty string.
		String encrypted = "";
		try {
			encrypted = CryptoUtils.encrypt(src, key);
		} catch (Exception e) {
			LogUtils.debugWithThrowable(getTag(), "encrypt error: ", e);
		}
		return encrypted;
	}
	
	protected String decrypt(String src,String key) {
		String decrypted = "";
		try {
			decrypted = CryptoUtils.decrypt(src, key);
		} catch (Exception e) {
			LogUtils.debugWithThrowable(getTag(), "decrypt error: src: " + src + " Error:", e);
		}
		return decrypted;
	}
	
	protected boolean isNetworkAvailable() {
		return NetworkUtils.isNetworkAvailable(context);
	}
	
	 /**
     * 使用{@link BaseParser}解析请求返回的字符串结果，
     * 每个子类请重写此方法，返回实现的Parser类
     * @return 具体的Parser实现
     */
	protected abstract BaseParser<T> getParser();
	/**
	 * A new parser is made for every reply.
	 */
	protected void parseResponse(String result) {
		getParser().parse(result);
	}
}
