package com.cw.platform.core.parser;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.VoucherSummary;

import org.json.JSONException;
import org.json.JSONObject;

public class VoucherBalanceParser extends BaseParser {
    private static final String TAG = LogUtils.makeTag("VoucherBalanceParser");

    public VoucherBalanceParser(Context ctx, int parserId, ParserCallback callback) {
        super(ctx, parserId, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsonObject) throws JSONException {
        return parseVoucherBalance(jsonObject);
    }

    protected VoucherSummary parseVoucherBalance(JSONObject jo) throws JSONException {
        // The result is cast to VoucherSummary: another type throws ClassCastException, and null
        // is returned unchanged to the caller of parseObject.
        return (VoucherSummary) JniLib1561601075.cL(this, jo, 906);
    }
}
