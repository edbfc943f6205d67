package com.cw.platform.core.manager;

class StatusSuccessTask implements Runnable {

    final StatusCallback outer;

    StatusSuccessTask(StatusCallback this$1) {
        this.outer = this$1;
    }

    @Override
    public void run() {
        // The BirthdayInfo result is not passed on. The caller always receives null.
        outer.callback.onSuccess(null);
    }
}
