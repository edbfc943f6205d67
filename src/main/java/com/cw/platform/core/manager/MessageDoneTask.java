package com.cw.platform.core.manager;

class MessageDoneTask implements Runnable {

    final MessageManager outer;
    final com.cw.platform.core.listener.Callback callback;

    MessageDoneTask(MessageManager this$0, com.cw.platform.core.listener.Callback callback) {
        this.outer = this$0;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Signals completion with no payload. The callback always receives null.
        callback.onResult(null);
    }
}
