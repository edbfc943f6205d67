/*
 * Passes the result of an ecoin balance query to the user center page. A non-null EcoinInfo goes
 * to showEcoinBalance, and a null one is ignored. An error is only logged with its code and
 * message.
 */
package com.cw.platform.core.fragment;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.callback.Callback;

/**
 * Callback for an EcoinInfo request. onSuccess casts before the balance is shown, so any other
 * non-null result type throws ClassCastException.
 */
class UserCenterEcoinCallback implements Callback {
    /**
     * The page that shows the balance; the callback keeps it for as long as the request holds the
     * callback.
     */
    final  UserCenterFragment fragment;

    UserCenterEcoinCallback(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        handleActionResult((EcoinInfo) result);
    }

    public void handleActionResult(EcoinInfo result) {
        if (result != null) {
            fragment.showEcoinBalance(result);
        }
    }

    @Override
    public void onError(int code, String errorMsg) {
        // The balance line keeps its last text when the query fails.
        LogUtils.warn(LogUtils.makeTag("UserCenterFragment"), "ecoin query failed: %d %s", code, errorMsg);
    }
}
