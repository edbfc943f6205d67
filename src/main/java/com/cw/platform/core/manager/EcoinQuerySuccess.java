/*
 * Ends the queryEcoinResult chain by giving the caller's onSuccess the EcoinInfo from the coin
 * payment, reached through two levels of outer objects.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.EcoinInfo;

class EcoinQuerySuccess implements Runnable {

    final EcoinQueryCallback queryCallback;
    final EcoinInfo ecoinInfo;

    EcoinQuerySuccess(EcoinQueryCallback queryCallback, EcoinInfo ecoinInfo) {
        this.queryCallback = queryCallback;
        this.ecoinInfo = ecoinInfo;
    }

    @Override
    public void run() {
        queryCallback.outer.callback.onSuccess(ecoinInfo);
    }
}
