/*
 * Receives a request's end: the parsed result, or an error code and message.
 */
package com.cw.platform.core.callback;

/**
 * 用于在网络层返回结果和上层调用界面回调的接口
 */
public interface Callback<T> {
	public void onSuccess(T result);
	public void onError(int retCode, String errMsg);
}
