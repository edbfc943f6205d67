/*
 * Receives a parser's outcome: either the parsed object, or an error code and message.
 */
package com.cw.platform.core.parser;

public interface ParserCallback<T> {

	public void onSuccess(T t);

	public void onError(int errorCode, String errorMsg);
}
