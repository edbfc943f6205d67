package com.cw.platform.core.manager;

class MessageManager$1$1 implements Runnable {

    final MessageManager$1 outer;
    final Integer count;

    MessageManager$1$1(MessageManager$1 this$1, Integer value) {
        this.outer = this$1;
        count = value;
    }

    @Override
    public void run() {
        // The Integer count is forwarded as received, without unboxing.
        outer.callback.onSuccess(count);
    }
}
