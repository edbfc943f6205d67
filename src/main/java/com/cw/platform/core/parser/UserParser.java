package com.cw.platform.core.parser;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.UserData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserParser extends BaseParser {
    private static final String TAG = LogUtils.makeTag("UserParser");

    public UserParser(Context ctx, int parserId, ParserCallback callback) {
        super(ctx, parserId, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsonObject) throws JSONException {
        return parseUser(jsonObject);
    }

    protected UserData parseUser(JSONObject jo) {
        // The result is cast to UserData: another type throws ClassCastException, and null passes
        // through. This method declares no JSONException.
        return (UserData) JniLib1561601075.cL(this, jo, 905);
    }

}
