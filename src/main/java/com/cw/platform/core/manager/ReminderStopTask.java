/*
 * Runnable created by ReminderManager whose run completes the captured listener with null. The
 * listener that hears the stop depends only on what was passed at construction.
 */
package com.cw.platform.core.manager;

class ReminderStopTask implements Runnable {

    final ReminderManager outer;
    final com.cw.platform.core.listener.Callback callback;

    ReminderStopTask(ReminderManager manager, com.cw.platform.core.listener.Callback callback) {
        this.outer = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Like ReminderStepTask, this gives a null success on the captured listener, independent
        // of the static callback.
        callback.onResult(null);
    }
}
