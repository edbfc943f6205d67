/*
 * A dialog that lists vouchers for a price and reports the chosen one by its position in the list.
 * show fills a VoucherListController with the price, vouchers, listener and preselected position;
 * create then inflates cw_voucher_list_dialog, hands the selection to a VoucherSelectAdapter and
 * wires the list, close icon and OK button. A click on a usable row toggles the selection. The OK
 * button passes the current position to the VoucherListener with isAutoSelected false, while
 * NO_VOUCHER marks that nothing is chosen.
 */
package com.cw.platform.core.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.ListView;

import com.cw.platform.common.util.ResUtils;
import com.cw.platform.core.support.ThemeColors;
import com.cw.platform.core.adapter.VoucherSelectAdapter;
import com.cw.platform.core.bean.Voucher;

import java.util.List;

public class VoucherListDialog extends Dialog {
    /**
     * Marks that no voucher is chosen; as -1 it can never be a list position.
     */
    public static final int NO_VOUCHER = -1;

    public VoucherListDialog(Context context) {
        super(context);
    }

    public VoucherListDialog(Context context, int theme) {
        super(context, theme);
    }

    protected VoucherListDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public interface VoucherListener {
        /**
         * voucher is a list position or NO_VOUCHER, not a voucher id.
         */
        public void onVoucherSelected(int voucher, boolean isAutoSelected);
    }

    public static class VoucherListController implements View.OnClickListener, AdapterView.OnItemClickListener {
        private Activity activity;
        private int price;
        /**
         * The current list position; selectedId is kept equal to it and seeds it in create.
         */
        private int selectedIndex;
        private List<Voucher> vouchers;
        private VoucherListener listener;
        private VoucherListDialog dialog;
        private VoucherSelectAdapter adapter;

        private int selectedId;
        private TextView titleText, emptyText;
        private ImageView icon;

        public VoucherListController(Activity activity) {
            this.activity = activity;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setVouchers(List<Voucher> vouchers) {
            this.vouchers = vouchers;
        }

        public void setListener(VoucherListener listener) {
            this.listener = listener;
        }

        private int indexOfVoucher(Voucher voucher) {
            // Returns -1 when the voucher is absent, which matches NO_VOUCHER.
            return vouchers.indexOf(voucher);
        }

        public VoucherListDialog create() {
            dialog = new VoucherListDialog(activity, ResUtils.getStyleId(activity, "cw_style_dialog"));
            View view = ResUtils.inflateView(activity, "cw_voucher_list_dialog", null);
            icon = ResUtils.findViewByName(view, "cw_voucher_list_close_btn");
            titleText = ResUtils.findViewByName(view, "cw_voucher_list_price_tv");
            emptyText = ResUtils.findViewByName(view, "cw_voucher_list_amount_tv");
            ListView listView = ResUtils.findViewByName(view, "cw_voucher_list_lv");
            View okButton = ResUtils.findViewByName(view, "cw_voucher_list_ok_btn");
            // selectedId must be set before create, as show does, since it seeds both the index
            // and the adapter.
            selectedIndex = selectedId;
            adapter = new VoucherSelectAdapter(activity, selectedIndex, vouchers);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            icon.setOnClickListener(this);
            okButton.setOnClickListener(this);
            // The price is shown as a plain integer with no formatting.
            titleText.setText(String.valueOf(price));
            styleTextView(titleText);
            // A null or empty list shows cw_no_voucher, otherwise cw_has_voucher, while the list
            // itself still goes to the adapter.
            emptyText.setText(ResUtils.getStringByName(activity,
                    null == vouchers || vouchers.isEmpty() ? "cw_no_voucher" : "cw_has_voucher"));
            dialog.setContentView(view);
            return dialog;
        }

        private void styleTextView(TextView view) {
            view.setTextColor(ThemeColors.COLOR_ORANGE);
        }

        @Override
        public void onClick(View v) {
            // The close icon only dismisses; the OK button hands the selection on first.
            if (v != icon && null != listener) {
                // Reports the index as it stands, NO_VOUCHER included, then the dialog closes on
                // either button.
                listener.onVoucherSelected(selectedIndex, false);
            }
            dialog.dismiss();
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            onItemSelected(position);
        }

        public void onItemSelected(int position) {
            // Only vouchers whose state is 0 count as usable; clicks on other rows are ignored.
            if (isVoucherUsable(position)) {
                selectItem(position);
            }
        }

        private void selectItem(int position) {
            // A second click on the chosen voucher clears the choice.
            selectedIndex = position == selectedIndex ? NO_VOUCHER : position;
            // With selectedIndex 2, clicking row 2 sets both fields to -1, and clicking row 3 sets
            // both to 3.
            selectedId = selectedIndex;
            // The adapter is told the new position so it can redraw the marked row.
            adapter.setSelectedPosition(selectedIndex);
        }

        private boolean isVoucherUsable(int position) {
            return 0 == vouchers.get(position).getState();
        }

        private void setItemEnabled(int position, boolean enabled) {
            ListView listView = ResUtils.findViewByName(dialog.getWindow().getDecorView(), "cw_voucher_list_lv");
            // Converts an adapter position to the child index among visible rows: with row 5 first
            // on screen, position 7 is child 2; rows off screen have no child and are skipped.
            View item = listView.getChildAt(position - listView.getFirstVisiblePosition());
            if (null != item) {
                item.setEnabled(enabled);
            }
        }
    }

    /**
     * 显示优惠券列表
     */
    public static VoucherListDialog show(Activity activity, int price, int selectedId, List<Voucher> vouchers, VoucherListener voucherListener) {
        VoucherListController controller = new VoucherListController(activity);
        controller.setPrice(price);
        controller.setVouchers(vouchers);
        controller.setListener(voucherListener);
        // Set directly because there is no setter, and before create, which reads it.
        controller.selectedId = selectedId;
        VoucherListDialog dialog = controller.create();
        dialog.show();
        return dialog;
    }
}
