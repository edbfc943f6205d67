/*
 * Gives the caller of PayManager.queryEcoins the EcoinInfo as received, null included, once the
 * posted runnable runs.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.EcoinInfo;

class EcoinSuccess implements Runnable {

    final EcoinCallback outer;
    final EcoinInfo ecoinInfo;

    EcoinSuccess(EcoinCallback outer, EcoinInfo ecoinInfo) {
        this.outer = outer;
        this.ecoinInfo = ecoinInfo;
    }


    @Override
    public void run() {
        outer.callback.onSuccess(ecoinInfo);
    }
}
