package com.cw.platform.core.adapter;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.ResUtils;
import com.cw.platform.core.bean.Voucher;

import java.util.List;

/**
 * Voucher list with one selected row. position starts as the constructor's index and
 * setSelectedPosition takes a new one.
 */
public class VoucherSelectAdapter extends BaseAdapter {
    private Context context;
    private int position;
    private int selectedIconId;
    private int unselectedIconId;
    private List<Voucher> vouchers;

    /**
     * The position argument here is the selected row. It is separate from the per-row position
     * passed to getView and getItem.
     */
    public VoucherSelectAdapter(Context context, int position, List<Voucher> vouchers) {
        this.context = context;
        this.position = position;
        this.vouchers = vouchers;
        // Icon ids are resolved once at construction, not per row. The names are looked up exactly
        // as spelled.
        this.selectedIconId = ResUtils.getLayoutId(context, "cw_pay_voucher_list_seleted_iv");
        this.unselectedIconId = ResUtils.getLayoutId(context, "cw_pay_voucher_list_unseleted_iv");
    }

    private Spannable makeAmountSpan(String amount) {
        return (Spannable) JniLib1561601075.cL(this, amount, 431);
    }

    private Spannable makeUsedSpan(String used) {
        return (Spannable) JniLib1561601075.cL(this, used, 432);
    }

    private Spannable makeSpan(String text,
                              int color1,
                              String replacement,
                              int color2) {
        return (Spannable) JniLib1561601075.cL(this, text, color1, replacement, color2, 433);
    }

    @Override
    public int getCount() {
        return JniLib1561601075.cI(this, 426);
    }

    /**
     * Goes through getVoucher, so getItem and getVoucher agree for any position.
     */
    @Override
    public Object getItem(int position) {
        return getVoucher(position);
    }

    @Override
    public long getItemId(int position) {
        return JniLib1561601075.cJ(this, position, 427);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return (View) JniLib1561601075.cL(this, position, convertView, parent, 428);
    }

    public void setSelectedPosition(int position) {
        JniLib1561601075.cV(this, position, 429);
    }

    public Voucher getVoucher(int position) {
        return (Voucher) JniLib1561601075.cL(this, position, 430);
    }
}
