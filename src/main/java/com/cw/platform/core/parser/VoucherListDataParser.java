/*
 * Splits a voucher reply into two lists held by a VoucherGroups: elements of "clist" become the
 * available list and elements of "record" the unavailable one. Both loops map keys onto a Voucher
 * exactly as PayVoucherListParser does for "clist". A change to that key mapping has to be made in
 * both loops here and in that parser to keep the results alike.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.Voucher;
import com.cw.platform.core.bean.VoucherGroups;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoucherListDataParser extends BaseParser {
    private static final String TAG = LogUtils.makeTag("VoucherListDataParser");

    public VoucherListDataParser(Context ctx, int parserId, ParserCallback callback) {
        super(ctx, parserId, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsonObject) throws JSONException {
        return parseVoucherListData(jsonObject);
    }

    protected VoucherGroups parseVoucherListData(JSONObject jo) throws JSONException {
        // available list
        List<Voucher> availableList = new ArrayList<Voucher>();
        // getJSONArray throws JSONException when "clist" is missing or is not an array, so the
        // parse fails instead of giving an empty list. An empty array leaves availableList empty.
        JSONArray availableJsonArray = jo.getJSONArray("clist");
        if (availableJsonArray != null && availableJsonArray.length() > 0) {
            for (int j = 0; j < availableJsonArray.length(); j++) {
                JSONObject temp = availableJsonArray.getJSONObject(j);
                Voucher item = new Voucher();
                // type and useflag are read as ints, and useflag goes to state. cid goes to
                // voucher id, dt to expiration and des to description; these, with title, bill and
                // balance, are kept as Strings.
                item.setType(JsonUtil.getInt(temp, "type"));
                item.setState(JsonUtil.getInt(temp, "useflag"));
                item.setVoucherId(JsonUtil.getString(temp, "cid"));
                item.setTitle(JsonUtil.getString(temp, "title"));
                item.setBill(JsonUtil.getString(temp, "bill"));
                item.setBalance(JsonUtil.getString(temp, "balance"));
                item.setExpiration(JsonUtil.getString(temp, "dt"));
                item.setDesc(JsonUtil.getString(temp, "des"));
                availableList.add(item);
            }
        }

        // unavailable list
        List<Voucher> unavailableList = new ArrayList<Voucher>();
        // "record" is required too. It is read only after "clist" has been fully parsed, so a
        // reply that lacks it fails after that work is done.
        JSONArray unavailableJsonArray = jo.getJSONArray("record");
        if (unavailableJsonArray != null && unavailableJsonArray.length() > 0) {
            for (int j = 0; j < unavailableJsonArray.length(); j++) {
                // An element that is not an object throws and fails the whole parse, discarding
                // both lists built so far.
                JSONObject temp = unavailableJsonArray.getJSONObject(j);
                Voucher item = new Voucher();
                item.setType(JsonUtil.getInt(temp, "type"));
                item.setState(JsonUtil.getInt(temp, "useflag"));
                item.setVoucherId(JsonUtil.getString(temp, "cid"));
                item.setTitle(JsonUtil.getString(temp, "title"));
                item.setBill(JsonUtil.getString(temp, "bill"));
                item.setBalance(JsonUtil.getString(temp, "balance"));
                item.setExpiration(JsonUtil.getString(temp, "dt"));
                item.setDesc(JsonUtil.getString(temp, "des"));
                unavailableList.add(item);
            }
        }

        // VoucherGroups data
        VoucherGroups data = new VoucherGroups();
        // Both lists are non-null whenever the method returns, though either may be empty. For
        // example, a "clist" of three vouchers and an empty "record" give 3 available and 0
        // unavailable.
        data.setAvailableList(availableList);
        data.setUnavailableList(unavailableList);
        return data;
    }

}
