/*
 * Posted by ActivationCallback.dispatchSuccess; when it runs, it hands the ShareContent to the
 * stored callback.
 */
package com.cw.platform.core.manager;

import com.cw.platform.core.bean.ShareContent;

class ActivationSuccessTask implements Runnable {

    final ActivationCallback outer;
    final ShareContent shareContent;

    ActivationSuccessTask(ActivationCallback callback, ShareContent shareC) {
        this.outer = callback;
        // Captured when the success arrives, so the task delivers that same object later.
        shareContent = shareC;
    }

    @Override
    public void run() {
        // The ShareContent is passed on unchanged, not replaced by null as in the status flow.
        outer.callback.onSuccess(shareContent);
    }
}
