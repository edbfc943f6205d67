package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;

/**
 * 提醒管理器
 */
public class ReminderManager {

    /**
     * Package-visible and static so ReminderManager$4 can reach it without an instance. It is
     * shared by all callers.
     */
    static com.cw.platform.core.listener.Callback<Void> callback;

    // 空闲
    private static final int STATE_IDLE = 0;
    // 处于提醒过程中
    private static final int STATE_RUNNING = 1;

    private static ReminderManager instance;

    private ReminderManager() {
    }

    public static ReminderManager getInstance() {
        // The private constructor leaves this native call as the only source of the instance.
        return (ReminderManager) JniLib1561601075.cL(1109);
    }

    public void onFinish() {
        JniLib1561601075.cV(this, 1107);
    }

    /**
     * 开始提醒流程
     */
    public void start(Context context, com.cw.platform.core.listener.Callback<Void> listener) {
        JniLib1561601075.cV(this, context, listener, 1105);
    }

    public void stop(Context context, com.cw.platform.core.listener.Callback<Void> listener) {
        JniLib1561601075.cV(this, context, listener, 1106);
    }

    /**
     * location goes to the native check as given. No range check happens in Java.
     */
    private boolean isReady(Context context, int location) {
        return JniLib1561601075.cZ(this, context, location, 1110);
    }

    private void prepare(Context context, int location) {
        JniLib1561601075.cV(this, context, location, 1111);
    }

    private void runStep(Context context, int location,
                         com.cw.platform.core.listener.Callback<Void> step) {
        // step is a separate listener from the static callback field.
        JniLib1561601075.cV(this, context, location, step, 1108);
    }
}
