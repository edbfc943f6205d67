package com.cw.platform.core.manager;

class SdkStatusManager$1$1 implements Runnable {

    final SdkStatusManager$1 outer;

    SdkStatusManager$1$1(SdkStatusManager$1 this$1) {
        this.outer = this$1;
    }

    @Override
    public void run() {
        // The BirthdayInfo result is not passed on. The caller always receives null.
        outer.callback.onSuccess(null);
    }
}
