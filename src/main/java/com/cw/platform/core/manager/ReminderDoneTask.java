/*
 * Runnable created by ReminderManager that, when run, completes the listener captured at
 * construction. Its run body is the same as that of ReminderStepTask and ReminderStopTask.
 */
package com.cw.platform.core.manager;

class ReminderDoneTask implements Runnable {

    final ReminderManager outer;
    final com.cw.platform.core.listener.Callback callback;

    ReminderDoneTask(ReminderManager manager, com.cw.platform.core.listener.Callback callback) {
        this.outer = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Gives a null success on the captured listener. The static ReminderManager.callback is
        // left untouched.
        callback.onResult(null);
    }
}
