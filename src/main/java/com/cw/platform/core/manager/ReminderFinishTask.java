package com.cw.platform.core.manager;

class ReminderFinishTask implements Runnable {

    final ReminderManager outer;

    ReminderFinishTask(ReminderManager this$0) {
        this.outer = this$0;
    }

    @Override
    public void run() {
        // Uses the shared static callback. This throws NullPointerException if it has never been
        // set.
        ReminderManager.callback.onResult(null);
    }
}
