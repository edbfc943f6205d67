/*
 * Turns a pay history reply into a PayRecordList holding two lists. Elements of the "recharge"
 * array become charge records, and elements of the "record" array become consume records.
 * parseObject forwards the reply object to parsePayRecords. Each element maps the same four keys
 * (bill, datetime, ordernum, status) onto one PayRecord and keeps every value as a String.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.PayRecord;
import com.cw.platform.core.bean.PayRecordList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayRecordDataParser extends BaseParser {
    private static final String TAG = LogUtils.makeTag("PayRecordDataParser");

    public PayRecordDataParser(Context ctx, int parserId, ParserCallback callback) {
        super(ctx, parserId, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsonObject) throws JSONException {
        return parsePayRecords(jsonObject);
    }

    protected PayRecordList parsePayRecords(JSONObject jo) throws JSONException {
        List<PayRecord> charges = new ArrayList<PayRecord>();
        // getJSONArray throws JSONException when "recharge" is missing or is not an array, so the
        // whole parse fails instead of giving an empty list. An empty array gives an empty charge
        // list.
        JSONArray charseJsonArr = jo.getJSONArray("recharge");
        for (int i = 0; i < charseJsonArr.length(); i++) {
            // getJSONObject throws if an element is not an object, so a single bad entry fails the
            // whole parse.
            JSONObject temp = charseJsonArr.getJSONObject(i);
            PayRecord record = new PayRecord();
            record.setAmount(JsonUtil.getString(temp, "bill"));
            record.setDate(JsonUtil.getString(temp, "datetime"));
            record.setOrderNum(JsonUtil.getString(temp, "ordernum"));
            record.setStatus(JsonUtil.getString(temp, "status"));
            charges.add(record);
        }

        List<PayRecord> consumes = new ArrayList<PayRecord>();
        // The same rule holds for "record": both arrays must be present, and it is read only after
        // the charge list is finished.
        JSONArray consumeJsonArr = jo.getJSONArray("record");
        for (int i = 0; i < consumeJsonArr.length(); i++) {
            JSONObject temp = consumeJsonArr.getJSONObject(i);
            PayRecord record = new PayRecord();
            record.setAmount(JsonUtil.getString(temp, "bill"));
            record.setDate(JsonUtil.getString(temp, "datetime"));
            record.setOrderNum(JsonUtil.getString(temp, "ordernum"));
            record.setStatus(JsonUtil.getString(temp, "status"));
            consumes.add(record);
        }

        // Both lists keep reply order. For example, a recharge array of two entries and an empty
        // record array give two charge records and an empty consume list.
        PayRecordList data = new PayRecordList();
        data.setChargeRecords(charges);
        data.setConsumeRecords(consumes);
        return data;
    }

}
