package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.view.VoucherListDialog;

/**
 * Listener for VoucherListDialog; the chosen voucher state and coin flag are passed on with this
 * instance.
 */
class PayCenterFragment$2 implements VoucherListDialog.VoucherListener {

    final PayCenterFragment fragment;

    PayCenterFragment$2(final PayCenterFragment this$0) {
        this.fragment = this$0;

    }

    @Override
    public void onVoucherSelected(final int voucherState, final boolean useCoin) {
        JniLib1561601075.cV(this, voucherState, useCoin, 1696);
    }
}
