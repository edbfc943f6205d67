/*
 * Runnable created by ReminderManager that ends a reminder step when run; which listener hears it
 * is fixed by the constructor argument.
 */
package com.cw.platform.core.manager;

class ReminderStepTask implements Runnable {

    final ReminderManager outer;
    final com.cw.platform.core.listener.Callback callback;

    ReminderStepTask(ReminderManager manager, com.cw.platform.core.listener.Callback callback) {
        this.outer = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Completes the listener captured at construction with null, not the shared static
        // callback.
        callback.onResult(null);
    }
}
