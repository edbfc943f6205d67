/*
 * Holds the response handling every parser shares. parse logs the reply and URL-decodes it unless
 * a subclass opts out. A status of 200 sends the object to parseObject and its result to
 * onSuccess. Any other status passes the server's error and errorMsg to onError. Any exception
 * before that becomes code 2002, whose message is looked up through JniConstants. With a null
 * callback, results are dropped.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.code.JniConstants;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseParser<T> {
	
	/*协议号*/
	protected int protocol;
	protected Context context;
	protected ParserCallback<T> callback;

	public BaseParser(Context context, int protocol, ParserCallback<T> callback) {
		this.protocol = protocol;
		// Holding the application context keeps a passed-in Activity from being retained by the
		// parser.
		this.context = context.getApplicationContext();
		this.callback = callback;
	}

	protected void notifySuccess(T object) {
		if (callback != null) {
			callback.onSuccess(object);
		}
	}

	protected void notifyErrorCode(int errorCode) {
		this.notifyError(errorCode, JniConstants.lookupStringWithContext(
				this.context, errorCode));
	}

	protected void notifyError(int errorCode, String errorMsg) {
		if (callback != null) {
			callback.onError(errorCode, errorMsg);
		}
	}

	public void parse(String result) {
		LogUtils.warnMessage(this.getTag(), this.protocol + " Response: " + result);

		if (this.isUrlEncoded()) {
			if (!StringUtils.isEmpty(result)) {
				try {
					result = URLDecoder.decode(result, "UTF-8");
				} catch (Exception e) {
					// When decoding fails, the raw string is kept and JSON parsing still runs on
					// it.
					LogUtils.debugWithThrowable(this.getTag(), this.protocol + " URLDecode error: ", e);
				}
			}
		}

		// Set once the callback is reached, so an exception it throws gives no second result.
		boolean answered = false;
		try {
			JSONObject jsonObj = new JSONObject(result);
			if (jsonObj.getInt("status") == 200) {
				T object = this.parseObject(jsonObj);
				answered = true;
				notifySuccess(object);
			} else {
				// A non-200 reply that lacks error or errorMsg throws here and is reported as 2002
				// instead.
				notifyError(jsonObj.getInt("error"),
						jsonObj.getString("errorMsg"));
			}
		} catch (Exception e) {
			LogUtils.infoWithThrowable(this.getTag(), this.protocol + " JsonParse error: ", e);
			if (!answered) {
				this.notifyErrorCode(2002);
			}
		}
	}

	protected boolean isUrlEncoded() {
		return true;
	}

	protected abstract T parseObject(JSONObject object) throws JSONException;

	protected abstract String getTag();
}
