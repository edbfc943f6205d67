/*
 * Passes the VoucherSummary held by SummaryCallback to the caller's onSuccess unchanged, null
 * included.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.VoucherSummary;

class SummarySuccess implements Runnable {

    final SummaryCallback outer;
    final VoucherSummary summary;

    SummarySuccess(SummaryCallback outer, VoucherSummary summary) {
        this.outer = outer;
        this.summary = summary;
    }

    @Override
    public void run() {
        outer.callback.onSuccess(summary);
    }
}
