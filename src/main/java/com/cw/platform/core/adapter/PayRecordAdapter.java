package com.cw.platform.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.PayRecord;

import java.util.List;

/**
 * Payment record list. getItem goes through getRecord, so both return the same object for a
 * position.
 */
public class PayRecordAdapter extends BaseAdapter {
    private List<PayRecord> records;
    private Context         context;

    /**
     * Keeps the caller's list by reference; it is not copied.
     */
    public PayRecordAdapter(Context context, List<PayRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return JniLib1561601075.cI(this, 415);
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        return JniLib1561601075.cJ(this, position, 416);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return (View) JniLib1561601075.cL(this, position, convertView, parent, 417);
    }

    public PayRecord getRecord(int position) {
        return (PayRecord) JniLib1561601075.cL(this, position, 418);
    }
}
