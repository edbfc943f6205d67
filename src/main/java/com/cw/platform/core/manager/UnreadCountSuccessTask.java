package com.cw.platform.core.manager;

class UnreadCountSuccessTask implements Runnable {

    final UnreadCountCallback outer;
    final Integer count;

    UnreadCountSuccessTask(UnreadCountCallback this$1, Integer value) {
        this.outer = this$1;
        count = value;
    }

    @Override
    public void run() {
        // The Integer count is forwarded as received, without unboxing.
        outer.callback.onSuccess(count);
    }
}
