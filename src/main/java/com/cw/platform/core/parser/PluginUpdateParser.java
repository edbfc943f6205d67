package com.cw.platform.core.parser;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.UpdateInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginUpdateParser extends BaseParser {
    private static final String TAG = LogUtils.makeTag("PluginUpdateParser");

    public PluginUpdateParser(Context ctx, int parserId, ParserCallback callback) {
        super(ctx, parserId, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsonObject) throws JSONException {
        return parsePluginUpdate(jsonObject);
    }

    protected UpdateInfo parsePluginUpdate(JSONObject jo) throws JSONException {
        // The result is cast to UpdateInfo: another type throws ClassCastException here, and null
        // is returned unchanged.
        return (UpdateInfo) JniLib1561601075.cL(this, jo, 903);
    }
}
