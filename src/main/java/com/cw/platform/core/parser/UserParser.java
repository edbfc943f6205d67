/*
 * Builds a UserData from a user reply. It copies the ids, names, contact fields, token and session
 * id, and turns four int flags into booleans. parseObject forwards the reply object to parseUser.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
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
        // Flags come as 0/1. This method declares no JSONException.
        UserData data = new UserData();
        // optLong gives 0 when "userid" is absent or not a number, instead of throwing.
        data.setUserId(jo.optLong("userid"));
        data.setUsername(JsonUtil.getString(jo, "username"));
        data.setNickName(JsonUtil.getString(jo, "nickname"));
        data.setPhone(JsonUtil.getString(jo, "phone"));
        // Only the value 1 counts as true, so 0, 2 or any other int gives false. The same rule
        // holds for paypwdflag, realnameflag and isnew below.
        data.setBinding(JsonUtil.getInt(jo, "bindflag") == 1);
        // bbsid is kept as an int, unlike the flags, so its value is stored as given.
        data.setBbsId(JsonUtil.getInt(jo, "bbsid"));
        data.setToken(JsonUtil.getString(jo, "token"));
        data.setSessionId(JsonUtil.getString(jo, "sessionid"));
        data.setPayPassword(JsonUtil.getInt(jo, "paypwdflag") == 1);
        data.setRealNameRequired(JsonUtil.getInt(jo, "realnameflag") == 1);
        data.setNewUser(JsonUtil.getInt(jo, "isnew") == 1);
        data.setEmail(JsonUtil.getString(jo, "email"));
        return data;
    }

}
