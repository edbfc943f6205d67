package com.cw.platform.core.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.adapter.VoucherSelectAdapter;
import com.cw.platform.core.bean.Voucher;

import java.util.List;

public class VoucherListDialog extends Dialog {
    /**
     * Sentinel meaning that no voucher is chosen.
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
        public void onVoucherSelected(int voucher, boolean isAutoSelected);
    }

    /**
     * Builds and drives the voucher list: the selection from clicks, and each item's usability and
     * enabled state.
     */
    public static class VoucherListController implements View.OnClickListener, AdapterView.OnItemClickListener {
        private Activity activity;
        private int price;
        private int selectedIndex;
        private List<Voucher> vouchers;
        private VoucherListener listener;
        private VoucherListDialog dialog;
        private VoucherSelectAdapter adapter;

        /**
         * selectedId and selectedIndex are kept as separate fields, so they must be updated
         * together.
         */
        private int selectedId;
        private TextView titleText, emptyText;
        private ImageView icon;

        public VoucherListController(Activity activity) {
            this.activity = activity;
        }

        /**
         * Only stores the value. No view is refreshed here.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * The list is kept by reference, not copied, so later changes the caller makes to it are
         * visible here.
         */
        public void setVouchers(List<Voucher> vouchers) {
            this.vouchers = vouchers;
        }

        public void setListener(VoucherListener listener) {
            this.listener = listener;
        }

        private int indexOfVoucher(Voucher voucher) {
            return JniLib1561601075.cI(this, voucher, 2045);
        }

        public VoucherListDialog create() {
            return (VoucherListDialog) JniLib1561601075.cL(this, 2041);
        }

        private void styleTextView(TextView view) {
            JniLib1561601075.cV(this, view, 2046);
        }

        @Override
        public void onClick(View v) {
            JniLib1561601075.cV(this, v, 2042);
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            JniLib1561601075.cV(this, adapterView, view, position, id, 2043);
        }

        /**
         * Public, unlike selectItem, so code outside the controller can drive selection by list
         * position.
         */
        public void onItemSelected(int position) {
            JniLib1561601075.cV(this, position, 2044);
        }

        private void selectItem(int position) {
            JniLib1561601075.cV(this, position, 2047);
        }

        private boolean isVoucherUsable(int position) {
            return JniLib1561601075.cZ(this, position, 2048);
        }

        private void setItemEnabled(int position, boolean enabled) {
            JniLib1561601075.cV(this, position, enabled, 2049);
        }
    }

    /**
     * 显示优惠券列表
     */
    public static VoucherListDialog show(Activity activity, int price, int selectedId, List<Voucher> vouchers, VoucherListener voucherListener) {
        return (VoucherListDialog) JniLib1561601075.cL(activity, price, selectedId, vouchers, voucherListener, 2050);
    }
}
