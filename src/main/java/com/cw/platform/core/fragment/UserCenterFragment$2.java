package com.cw.platform.core.fragment;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.VoucherSummary;
import com.cw.platform.core.callback.Callback;

/**
 * Callback for a VoucherSummary query. The cast in onSuccess accepts null, but any other result
 * type throws ClassCastException there.
 */
class UserCenterFragment$2 implements Callback {
    final  UserCenterFragment fragment;

    UserCenterFragment$2(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        handleQueryResult((VoucherSummary) result);
    }

    public void handleQueryResult(VoucherSummary result) {
        JniLib1561601075.cV(this, result, 1926);
    }

    @Override
    public void onError(int code, String errorMsg) {
        JniLib1561601075.cV(this, code, errorMsg, 1927);
    }
}
