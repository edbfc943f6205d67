/*
 * Reads a voucher summary reply into a VoucherSummary holding three ints, count, balance and
 * paybill, each taken from the key of that name. parseObject forwards the reply object to
 * parseVoucherBalance.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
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
        VoucherSummary data = new VoucherSummary();
        data.setCount(JsonUtil.getInt(jo, "count"));
        // balance is read as an int here, while both voucher list parsers keep a voucher's balance
        // as a String.
        data.setBalance(JsonUtil.getInt(jo, "balance"));
        data.setPayBill(JsonUtil.getInt(jo, "paybill"));
        return data;
    }
}
