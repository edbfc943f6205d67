/*
 * Shows pay records, one row per record with date, amount, order number and a success or failure
 * label, all read from the list given to the constructor.
 */
package com.cw.platform.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import android.widget.TextView;

import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.ViewHolder;
import com.cw.platform.core.bean.PayRecord;

import java.util.List;

public class PayRecordAdapter extends BaseAdapter {
    /**
     * May be null, which shows an empty list; no setter exists, so the list stays the one from the
     * constructor.
     */
    private List<PayRecord> records;
    private Context         context;

    public PayRecordAdapter(Context context, List<PayRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return null == records ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout and each of its views are found by resource name.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, "cw_query_item");
        PayRecord record = getRecord(position);
        ((TextView) holder.findView("cw_query_item_date_tv")).setText(record.getDate());
        ((TextView) holder.findView("cw_query_item_amount_tv")).setText(record.getAmount());
        ((TextView) holder.findView("cw_query_item_order_tv")).setText(record.getOrderNum());
        // Status "1" is a paid order or a done charge; anything else did not go through.
        ((TextView) holder.findView("cw_query_item_state_tv")).setText(ResUtils.getStringByName(context,
                "1".equals(record.getStatus()) ? "cw_state_success" : "cw_state_fail"));
        return holder.getRootView();
    }

    /**
     * Indexes the list directly, so a position outside it throws.
     */
    public PayRecord getRecord(int position) {
        return records.get(position);
    }
}
