/*
 * Hands the EcoinInfo held by EcoinInfoCallback to the caller's onSuccess as received, null
 * included.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.EcoinInfo;

class EcoinInfoSuccess implements Runnable {

    final EcoinInfoCallback outer;
    final EcoinInfo ecoinInfo;

    EcoinInfoSuccess(EcoinInfoCallback outer, EcoinInfo ecoinInfo) {
        this.outer = outer;
        this.ecoinInfo = ecoinInfo;
    }

    @Override
    public void run() {
        outer.callback.onSuccess(ecoinInfo);

    }
}
