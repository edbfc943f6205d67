package com.cw.platform.core.manager;

class ReminderManager$4 implements Runnable {

    final ReminderManager outer;

    ReminderManager$4(ReminderManager this$0) {
        this.outer = this$0;
    }

    @Override
    public void run() {
        // Uses the shared static callback. This throws NullPointerException if it has never been
        // set.
        ReminderManager.callback.onResult(null);
    }
}
