/*
 * Lists vouchers the player can pick for a payment, marking the row at the selected position with
 * the selected icon and the rest with the unselected one. setSelectedPosition moves the mark and
 * redraws, and makeAmountSpan and makeUsedSpan both build on makeSpan.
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

public class VoucherSelectAdapter extends BaseAdapter {
    private Context context;
    /**
     * Index of the marked row; a value outside the list marks none.
     */
    private int position;
    /**
     * Both drawables are looked up by name once, in the constructor.
     */
    private int selectedIconId;
    private int unselectedIconId;
    private List<Voucher> vouchers;

    public VoucherSelectAdapter(Context context, int position, List<Voucher> vouchers) {
        this.context = context;
        this.position = position;
        this.vouchers = vouchers;
        this.selectedIconId = ResUtils.getDrawableId(context, "cw_pay_voucher_list_seleted_iv");
        this.unselectedIconId = ResUtils.getDrawableId(context, "cw_pay_voucher_list_unseleted_iv");
    }

    /**
     * Text and highlight are the same string, so the whole balance is orange.
     */
    private Spannable makeAmountSpan(String amount) {
        return makeSpan(amount, ThemeColors.COLOR_ORANGE, amount, ThemeColors.COLOR_ORANGE);
    }

    private Spannable makeUsedSpan(String used) {
        return makeSpan(used, ThemeColors.COLOR_GRAY, used, ThemeColors.COLOR_GRAY);
    }

    private Spannable makeSpan(String text,
                              int color1,
                              String replacement,
                              int color2) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color1), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the first occurrence of replacement takes the second colour.
        int start = text.indexOf(replacement);
        // Example: "20" is coloured on 0 to 2, then found at 0 and coloured again on 0 to 2; a
        // replacement that is not found leaves the first colour alone.
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color2), start, start + replacement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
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
        ViewHolder holder = ViewHolder.get(context, convertView, parent, "cw_pay_voucher_list_item");
        // this.position is the selection and the parameter is the row being drawn; the balance
        // colour follows the row view's current enabled state, orange when enabled and gray when
        // not.
        Voucher voucher = getVoucher(position);
        ((ImageView) holder.findView("cw_voucher_list_selected_iv")).setImageResource(
                position == this.position ? selectedIconId : unselectedIconId);
        ((TextView) holder.findView("cw_voucher_list_desc_tv")).setText(voucher.getDesc());
        ((TextView) holder.findView("cw_voucher_list_expire_tv")).setText(voucher.getExpiration());
        ((TextView) holder.findView("cw_voucher_list_balance_tv")).setText(
                holder.getRootView().isEnabled() ? makeAmountSpan(voucher.getBalance()) : makeUsedSpan(voucher.getBalance()));
        ((TextView) holder.findView("cw_voucher_list_original_tv")).setText(voucher.getBill());
        return holder.getRootView();
    }

    public void setSelectedPosition(int position) {
        this.position = position;
        // Redraws all rows, so the old mark goes and the new one shows.
        notifyDataSetChanged();
    }

    public Voucher getVoucher(int position) {
        return vouchers.get(position);
    }
}
