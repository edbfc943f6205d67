package com.cw.platform.core.parser;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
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
     * Returns a boxed Integer, so a null result reaches the caller as null and unboxing it there
     * throws NullPointerException.
     */
    protected Integer parseUnreadCount(JSONObject jo) throws JSONException {
        return (Integer) JniLib1561601075.cL(this, jo, 904);
    }
}
