/*
 * Runnable created by MessageManager that, when run, tells the listener captured at construction
 * that its step is over.
 */
package com.cw.platform.core.manager;

class MessageDoneTask implements Runnable {

    final MessageManager outer;
    final com.cw.platform.core.listener.Callback callback;

    MessageDoneTask(MessageManager manager, com.cw.platform.core.listener.Callback callback) {
        this.outer = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Signals completion with no payload. The callback always receives null.
        callback.onResult(null);
    }
}
