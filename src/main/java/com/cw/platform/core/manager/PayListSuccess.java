/*
 * Passes the PayListData received by PayListCallback to the caller's onSuccess as it came, null
 * included.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.PayListData;

class PayListSuccess implements Runnable {

    final PayListCallback outer;
    final PayListData data;

    PayListSuccess(PayListCallback outer, PayListData data) {
        this.outer = outer;
        this.data = data;
    }

    @Override
    public void run() {
        outer.callback.onSuccess(data);
    }
}
