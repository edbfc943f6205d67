package com.cw.platform.core.parser;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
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
     * The result is cast to UserInfo: another type throws ClassCastException here, and null passes
     * through as null. This method declares no JSONException.
     */
    protected UserInfo parsePhoneRegister(JSONObject jo) {
        return (UserInfo) JniLib1561601075.cL(this, jo, 902);
    }
}
