package com.cw.platform.core.activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.VoucherGroups;
import com.cw.platform.core.callback.Callback;

class QueryVoucherActivity$1 implements Callback {
    final QueryVoucherActivity this$0;

    QueryVoucherActivity$1(QueryVoucherActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a VoucherGroups throws ClassCastException here. A null result
        // passes through to handleVouchers.
        handleVouchers((VoucherGroups) result);
    }

    public void handleVouchers(VoucherGroups result)
    {
        JniLib1561601075.cV(this, result, 672);
    }

    @Override
    public void onError(int errorCode, String error) {
        JniLib1561601075.cV(this, errorCode, error, 673);
    }
}
