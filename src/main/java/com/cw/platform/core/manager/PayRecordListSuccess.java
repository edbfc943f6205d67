/*
 * Passes the PayRecordList received by PayRecordListCallback to the caller's onSuccess unchanged,
 * null included.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.PayRecordList;

class PayRecordListSuccess implements Runnable {

    final PayRecordListCallback outer;
    final PayRecordList records;

    PayRecordListSuccess(PayRecordListCallback outer, PayRecordList records) {
        this.outer = outer;
        this.records = records;
    }

    @Override
    public void run() {
        outer.callback.onSuccess(records);
    }
}
