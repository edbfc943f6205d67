/*
 * Receives the answer to the coin payment that SubmitWithIdCallback.handleSuccess sends. It holds
 * no callback or context of its own; its runnables reach both through outer.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.callback.Callback;

class EcoinQueryCallback implements Callback {

    final SubmitWithIdCallback outer;

    EcoinQueryCallback(SubmitWithIdCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object data) {
        // Null passes the cast; any other non-EcoinInfo value throws before anything is posted.
        handleSuccess((EcoinInfo) data);
    }


    public void handleSuccess(EcoinInfo ecoinInfo) {
        AppContextHolder.runOnUiThread(new EcoinQuerySuccess(this, ecoinInfo));
    }

    @Override
    public void onError(int errorCode, String message) {
        AppContextHolder.runOnUiThread(new EcoinQueryError(this, errorCode, message));
    }
}
