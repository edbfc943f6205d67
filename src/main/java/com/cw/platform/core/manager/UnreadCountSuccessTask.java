/*
 * Runnable posted by UnreadCountCallback.dispatchSuccess that completes the caller's callback with
 * the count captured when the reply arrived.
 */
package com.cw.platform.core.manager;

class UnreadCountSuccessTask implements Runnable {

    final UnreadCountCallback outer;
    final Integer count;

    UnreadCountSuccessTask(UnreadCountCallback callback, Integer value) {
        this.outer = callback;
        count = value;
    }

    @Override
    public void run() {
        // The Integer count is forwarded as received, without unboxing.
        outer.callback.onSuccess(count);
    }
}
