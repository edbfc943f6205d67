package com.cw.platform.core.manager;

import com.cw.platform.core.bean.ShareContent;

class InitManager$1$1 implements Runnable {

    final InitManager$1 outer;
    final ShareContent shareContent;

    InitManager$1$1(InitManager$1 this$1, ShareContent shareC) {
        this.outer = this$1;
        shareContent = shareC;
    }

    @Override
    public void run() {
        // The ShareContent is passed on unchanged, not replaced by null as in the status flow.
        outer.callback.onSuccess(shareContent);
    }
}
