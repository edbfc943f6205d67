/*
 * Runnable that completes the static ReminderManager.callback with null, so it signals whatever
 * listener that field holds when it runs, not when it was built.
 */
package com.cw.platform.core.manager;

class ReminderFinishTask implements Runnable {

    final ReminderManager outer;

    ReminderFinishTask(ReminderManager manager) {
        this.outer = manager;
    }

    @Override
    public void run() {
        // Uses the shared static callback. This throws NullPointerException if it has never been
        // set.
        ReminderManager.callback.onResult(null);
    }
}
