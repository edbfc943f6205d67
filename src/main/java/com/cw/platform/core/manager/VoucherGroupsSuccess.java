/*
 * Passes the VoucherGroups from VoucherGroupsCallback to the caller's onSuccess unchanged, null
 * included.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.VoucherGroups;

class VoucherGroupsSuccess implements Runnable {

    final VoucherGroupsCallback outer;
    final VoucherGroups groups;

    VoucherGroupsSuccess(VoucherGroupsCallback outer, VoucherGroups groups) {
        this.outer = outer;
        this.groups = groups;
    }

    @Override
    public void run() {
        outer.callback.onSuccess(groups);
    }
}
