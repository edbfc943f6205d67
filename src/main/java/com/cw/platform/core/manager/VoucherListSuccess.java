/*
 * Passes the VoucherList from VoucherListCallback to the caller's onSuccess as received, null
 * included.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.VoucherList;

class VoucherListSuccess implements Runnable {

    final VoucherListCallback outer;
    final VoucherList list;

    VoucherListSuccess(VoucherListCallback outer, VoucherList list) {
        this.outer = outer;
        this.list = list;
    }


    @Override
    public void run() {
        outer.callback.onSuccess(list);
    }
}
