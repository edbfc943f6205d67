/*
 * Reads the unread message count from the reply's "count" key and returns it as an Integer.
 * parseObject forwards the reply object to parseUnreadCount.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
import com.cw.platform.common.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UnreadMessageCountParser extends BaseParser {
    private static final String TAG = LogUtils.makeTag("UnreadMessageCountParse");

    public UnreadMessageCountParser(Context ctx, int parserId, ParserCallback callback) {
        super(ctx, parserId, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject result) throws JSONException {
        return parseUnreadCount(result);
    }

    /**
     * Returns the count boxed; a missing "count" reads as 0.
     */
    protected Integer parseUnreadCount(JSONObject jo) throws JSONException {
        // The int from JsonUtil.getInt is autoboxed into the Integer result. For example,
        // {"count":5} gives 5.
        return JsonUtil.getInt(jo, "count");
    }
}
