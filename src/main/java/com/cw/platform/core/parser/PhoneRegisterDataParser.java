/*
 * Turns a phone registration reply into a UserInfo with user id, username, phone and token.
 * parseObject forwards the reply object to parsePhoneRegister.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneRegisterDataParser extends BaseParser {
    private static final String TAG = LogUtils.makeTag("PhoneRegisterDataParser");

    public PhoneRegisterDataParser(Context ctx, int parserId, ParserCallback callback) {
        super(ctx, parserId, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsonObject) throws JSONException {
        return parsePhoneRegister(jsonObject);
    }

    /**
     * Missing keys read as empty or 0. This method declares no JSONException.
     */
    protected UserInfo parsePhoneRegister(JSONObject jo) {
        UserInfo data = new UserInfo();
        // optLong returns 0 when "userid" is absent or not a number, so such a reply gives user id
        // 0 instead of throwing.
        data.setUserId(jo.optLong("userid"));
        data.setUsername(JsonUtil.getString(jo, "username"));
        data.setPhone(JsonUtil.getString(jo, "phone"));
        data.setToken(JsonUtil.getString(jo, "token"));
        return data;
    }
}
