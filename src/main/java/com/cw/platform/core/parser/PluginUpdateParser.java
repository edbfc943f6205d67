/*
 * Reads a plugin update reply into an UpdateInfo: version code, download url, md5, size, a force
 * flag and a content text. parseObject forwards the reply object to parsePluginUpdate.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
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
        UpdateInfo data = new UpdateInfo();
        data.setVersionCode(JsonUtil.getInt(jo, "versioncode"));
        data.setUrl(JsonUtil.getString(jo, "url"));
        data.setMd5(JsonUtil.getString(jo, "md5"));
        // optLong gives 0 for a missing or non-numeric "size".
        data.setSize(jo.optLong("size"));
        // Only forceflag equal to 1 turns on the forced update. The values 0, 2 or any other int
        // give false.
        data.setForceUpdate(JsonUtil.getInt(jo, "forceflag") == 1);
        data.setContent(JsonUtil.getString(jo, "content"));
        return data;
    }
}
