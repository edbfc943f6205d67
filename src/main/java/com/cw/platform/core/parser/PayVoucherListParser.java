/*
 * Turns a voucher list reply into a VoucherList by reading the "clist" array and mapping each
 * element to one Voucher. type and useflag are read as ints and stored as type and state. cid,
 * title, bill, balance, dt and des are read as Strings and stored as voucher id, title, bill,
 * balance, expiration and description.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.Voucher;
import com.cw.platform.core.bean.VoucherList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayVoucherListParser extends BaseParser {
    private static final String TAG = LogUtils.makeTag("PayVoucherListParser");

    public PayVoucherListParser(Context ctx, int parserId, ParserCallback callback) {
        super(ctx, parserId, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsonObject) throws JSONException {
        return parseVoucherList(jsonObject);
    }

    protected VoucherList parseVoucherList(JSONObject jo) throws JSONException {
        List<Voucher> voucherList = new ArrayList<Voucher>();
        // getJSONArray throws JSONException when "clist" is missing or is not an array, so the
        // reply must carry it. An empty array skips the loop and yields a VoucherList whose list
        // is empty, not null.
        JSONArray voucherJsonArray = jo.getJSONArray("clist");
        if (voucherJsonArray != null && voucherJsonArray.length() > 0) {
            for (int j = 0; j < voucherJsonArray.length(); j++) {
                // An element that is not an object throws here and fails the whole parse, even if
                // earlier vouchers were already built.
                JSONObject temp = voucherJsonArray.getJSONObject(j);
                Voucher item = new Voucher();
                item.setType(JsonUtil.getInt(temp, "type"));
                item.setState(JsonUtil.getInt(temp, "useflag"));
                item.setVoucherId(JsonUtil.getString(temp, "cid"));
                item.setTitle(JsonUtil.getString(temp, "title"));
                item.setBill(JsonUtil.getString(temp, "bill"));
                item.setBalance(JsonUtil.getString(temp, "balance"));
                item.setExpiration(JsonUtil.getString(temp, "dt"));
                item.setDesc(JsonUtil.getString(temp, "des"));
                voucherList.add(item);
            }
        }
        // The returned list keeps the order of "clist".
        VoucherList data = new VoucherList();
        data.setVoucherList(voucherList);
        return data;
    }
}
