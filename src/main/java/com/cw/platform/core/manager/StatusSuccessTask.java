/*
 * Runnable posted by StatusCallback.dispatchSuccess that tells the caller's callback the request
 * succeeded.
 */
package com.cw.platform.core.manager;

class StatusSuccessTask implements Runnable {

    final StatusCallback outer;

    StatusSuccessTask(StatusCallback callback) {
        this.outer = callback;
    }

    @Override
    public void run() {
        // The BirthdayInfo result is not passed on. The caller always receives null.
        outer.callback.onSuccess(null);
    }
}
