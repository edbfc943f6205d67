/*
 * Lists the player's vouchers with title, description, expiry, balance, original price and a state
 * label, colouring the balance orange for an available voucher and gray otherwise. The two icon
 * ids are resolved once in the constructor, and makeAmountSpan and makeUsedSpan both go through
 * makeSpan.
 */
package com.cw.platform.core.adapter;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.common.util.ViewHolder;
import com.cw.platform.core.support.ThemeColors;
import com.cw.platform.common.util.ResUtils;
import com.cw.platform.core.bean.Voucher;

import java.util.List;

public class VoucherAdapter extends BaseAdapter {
    private Context context;
    /**
     * Both ids are looked up as drawables by name; used and expired vouchers share usedTextId.
     */
    private final int availableIconId;
    private final int usedTextId;
    private List<Voucher> vouchers;

    public VoucherAdapter(Context context, List<Voucher> vouchers) {
        this.context = context;
        this.vouchers = vouchers;
        this.availableIconId = ResUtils.getDrawableId(context, "cw_voucher_available_iv");
        this.usedTextId = ResUtils.getDrawableId(context, "cw_voucher_used");
    }

    /**
     * Text and highlight are the same string in one colour, so the whole balance ends up that
     * colour.
     */
    private Spannable makeAmountSpan(String amount) {
        return makeSpan(amount, ThemeColors.COLOR_ORANGE, amount, ThemeColors.COLOR_ORANGE);
    }

    private Spannable makeUsedSpan(String plain) {
        return makeSpan(plain, ThemeColors.COLOR_GRAY, plain, ThemeColors.COLOR_GRAY);
    }

    private Spannable makeSpan(String plain,
                              int color1,
                              String replaceSource,
                              int color2) {
        SpannableString span = new SpannableString(plain);
        // Example: "50" gets the first colour on 0 to 2, then "50" is found at 0 and the second
        // colour covers the same 0 to 2.
        span.setSpan(new ForegroundColorSpan(color1), 0, plain.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the first occurrence of replaceSource takes the second colour.
        int start = plain.indexOf(replaceSource);
        // When replaceSource is absent, indexOf gives -1 and the text keeps only the first colour.
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color2), start, start + replaceSource.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    @Override
    public int getCount() {
        // A null list shows as empty; getVoucher itself does no check.
        return null == vouchers ? 0 : vouchers.size();
    }

    @Override
    public Object getItem(int position) {
        return getVoucher(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout and its views are found by resource name through ViewHolder.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, "cw_item_voucher_list");
        Voucher voucher = getVoucher(position);
        // useflag 0 is a voucher still to be used, 1 a used one; any other state is expired.
        boolean available = 0 == voucher.getState();
        ((ImageView) holder.findView("cw_query_voucher_iv")).setImageResource(available ? availableIconId : usedTextId);
        ((TextView) holder.findView("cw_query_voucher_title_tv")).setText(voucher.getTitle());
        ((TextView) holder.findView("cw_query_voucher_desc_tv")).setText(voucher.getDesc());
        ((TextView) holder.findView("cw_query_voucher_expire_tv")).setText(voucher.getExpiration());
        ((TextView) holder.findView("cw_query_voucher_balance_tv")).setText(
                available ? makeAmountSpan(voucher.getBalance()) : makeUsedSpan(voucher.getBalance()));
        ((TextView) holder.findView("cw_query_voucher_original_price_tv")).setText(voucher.getBill());
        ((TextView) holder.findView("cw_query_voucher_state_tv")).setText(
                ResUtils.getStringByName(context, available ? "cw_voucher_available"
                        : 1 == voucher.getState() ? "cw_voucher_used" : "cw_voucher_expired"));
        return holder.getRootView();
    }

    public Voucher getVoucher(int position) {
        // Reads the list directly; a position outside it throws.
        return vouchers.get(position);
    }
}
