/*
 * Turns the raw pay types into the ones this list can show and draws them with a logo for each
 * partner code, highlighting one selected row. buildItems keeps supported codes in their original
 * order and records the selected and normal logo names for each code in logoMap; getView reads
 * that map to choose the logo by selection. The selected position indexes the filtered list, and
 * setSelectedPosition moves it and redraws.
 */
package com.cw.platform.core.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import android.content.res.Configuration;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.ViewHolder;
import com.cw.platform.core.bean.PayType;

import java.util.ArrayList;
import java.util.List;

public class PayTypeAdapter extends BaseAdapter {
    
    private Context             context;
    private List<PayType>       payTypes;     
    /**
     * Keyed by partner code; every code in payTypes has an entry, so getView always finds one.
     */
    private SparseArray<LogoPair> logoMap;
    /**
     * Index into payTypes, not into the raw list; a value outside it leaves no row highlighted.
     */
    private int position;

    private static class LogoPair {
        /**
         * Drawable names, resolved with ResUtils when a row is drawn.
         */
        String selectedLogo;
        String normalLogo;

        LogoPair(String selected, String unSelected) {
            this.selectedLogo = selected;
            this.normalLogo = unSelected;
        }
    }

    public PayTypeAdapter(Context context, boolean isFirstPayment, List<PayType> rawPayTypes, int selectedPosition) {
        this.context = context;
        this.position = selectedPosition;
        buildItems(rawPayTypes, isFirstPayment);
    }

    private void buildItems(List<PayType> rawPayTypes, boolean isFirstPayment) {
        // Both are built on every call, so getCount never meets a null list, even for null input.
        payTypes = new ArrayList<PayType>();
        logoMap = new SparseArray<LogoPair>();
        if (rawPayTypes == null || rawPayTypes.isEmpty()) {
            return;
        }
        for (PayType payType : rawPayTypes) {
            int partner = payType.getPartner();
            // Example: raw codes 5, 21, 22 and 36 with isFirstPayment false give 21 and 36, so
            // position 1 highlights 36. Codes 1 and 21 share a logo pair, as do 34, 36 and 38.
            switch (partner) {
                case 1:
                case 21:
                    payTypes.add(payType);
                    logoMap.put(payType.getPartner(),
                                new LogoPair("cw_paytype_logo_alipay_selected", "cw_paytype_logo_alipay_nomal"));
                    break;
                case 2:
                    payTypes.add(payType);
                    logoMap.put(payType.getPartner(),
                                new LogoPair("cw_paytype_logo_tenpay_selected", "cw_paytype_logo_tenpay_normal"));
                    break;
                case 35:
                    payTypes.add(payType);
                    logoMap.put(payType.getPartner(),
                                new LogoPair("cw_paytype_logo_unionpay_selected", "cw_paytype_logo_unionpay_nomal"));
                    break;
                case 34:
                case 36:
                case 38:
                    payTypes.add(payType);
                    logoMap.put(payType.getPartner(),
                                new LogoPair("cw_paytype_logo_weixin_selected", "cw_paytype_logo_weixin_normal"));
                    break;
                case 22:
                    // Code 22 is kept only when isFirstPayment is true.
                    if (isFirstPayment) {
                        payTypes.add(payType);
                        logoMap.put(payType.getPartner(),
                                    new LogoPair("cw_paytype_logo_epay_selected", "cw_paytype_logo_epay_nomal"));
                    }
                    break;
                default:
                    // unsupported payment
                    break;
            }
        }
    }

    @Override
    public int getCount() {
        return payTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return getPayType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The landscape row is a layout of its own, chosen by name.
        boolean landscape = Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation;
        ViewHolder holder = ViewHolder.get(context, convertView, parent,
                landscape ? "cw_pay_type_list_item_land" : "cw_pay_type_list_item");
        PayType payType = getPayType(position);
        LogoPair logos = logoMap.get(payType.getPartner());
        // this.position is the selection; the bare position is the row being drawn.
        boolean selected = position == this.position;
        ((ImageView) holder.findView("cw_pay_type_logo_iv")).setImageResource(
                ResUtils.getDrawableId(context, selected ? logos.selectedLogo : logos.normalLogo));
        ((TextView) holder.findView("cw_pay_type_name_tv")).setText(payType.getName());
        holder.findView("cw_pay_type_arrow_iv").setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.getRootView().setSelected(selected);
        return holder.getRootView();
    }

    public PayType getPayType(int position) {
        return payTypes.get(position);
    } 

    public void setSelectedPosition(int position) {
        this.position = position;
        // Redraws all rows, so both the old and the new selection update.
        notifyDataSetChanged();
    }
}
