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
 * Voucher list. getItem goes through getVoucher, so both agree for any position.
 */
public class VoucherAdapter extends BaseAdapter {
    private Context context;
    private final int availableIconId;
    private final int usedTextId;
    private List<Voucher> vouchers;

    public VoucherAdapter(Context context, List<Voucher> vouchers) {
        this.context = context;
        this.vouchers = vouchers;
        // Both ids are resolved once here and kept final, so every row reuses them. A later
        // context change does not resolve them again.
        this.availableIconId = ResUtils.getLayoutId(context, "cw_voucher_available_iv");
        this.usedTextId = ResUtils.getLayoutId(context, "cw_voucher_used");
    }

    private Spannable makeAmountSpan(String amount) {
        return (Spannable) JniLib1561601075.cL(this, amount, 423);
    }

    private Spannable makeUsedSpan(String plain) {
        return (Spannable) JniLib1561601075.cL(this, plain, 424);
    }

    private Spannable makeSpan(String plain,
                              int color1,
                              String replaceSource,
                              int color2) {
        return (Spannable) JniLib1561601075.cL(this, plain, color1, replaceSource, color2, 425);
    }

    @Override
    public int getCount() {
        return JniLib1561601075.cI(this, 419);
    }

    @Override
    public Object getItem(int position) {
        return getVoucher(position);
    }

    @Override
    public long getItemId(int position) {
        return JniLib1561601075.cJ(this, position, 420);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return (View) JniLib1561601075.cL(this, position, convertView, parent, 421);
    }

    public Voucher getVoucher(int position) {
        return (Voucher) JniLib1561601075.cL(this, position, 422);
    }
}
