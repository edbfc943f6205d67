/*
 * Runnable posted by InitRequestCallback that completes the caller's callback with the InitData
 * captured when the reply arrived; a null InitData is passed on as null.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.InitData;

class InitSuccessTask implements Runnable {

    final InitRequestCallback outer;
    final InitData data;

    InitSuccessTask(InitRequestCallback callback, InitData init) {
        this.outer = callback;
        data = init;
    }

    @Override
    public void run() {
        // Hands the InitData to the caller's callback exactly as received.
        outer.callback.onSuccess(data);
    }
}
