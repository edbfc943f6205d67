/*
 * Applies a voucher choice from VoucherListDialog to a PayCenterFragment. The index is stored on
 * the fragment and on its pay activity, and then the voucher line is redrawn.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.core.view.VoucherListDialog;

/**
 * Listener for VoucherListDialog; the chosen voucher state and coin flag are passed on with this
 * instance.
 */
class PayCenterVoucherListener implements VoucherListDialog.VoucherListener {

    final PayCenterFragment fragment;

    PayCenterVoucherListener(final PayCenterFragment this$0) {
        this.fragment = this$0;

    }

    /**
     * useCoin is ignored; only the index is kept.
     */
    @Override
    public void onVoucherSelected(final int voucherState, final boolean useCoin) {
        // voucherState is the chosen index, or VoucherListDialog.NO_VOUCHER.
        fragment.voucherIndex = voucherState;
        fragment.getPayActivity().setVoucherPosition(voucherState);
        fragment.showVoucherView();
    }
}
