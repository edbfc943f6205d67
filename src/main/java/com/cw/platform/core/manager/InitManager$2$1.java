package com.cw.platform.core.manager;

import com.cw.platform.core.bean.InitData;

class InitManager$2$1 implements Runnable {

    final InitManager$2 outer;
    final InitData data;

    InitManager$2$1(InitManager$2 this$1, InitData init) {
        this.outer = this$1;
        data = init;
    }

    @Override
    public void run() {
        // Hands the InitData to the caller's callback exactly as received.
        outer.callback.onSuccess(data);
    }
}
