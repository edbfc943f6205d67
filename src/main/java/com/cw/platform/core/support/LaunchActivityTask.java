/*
 * Both references are fixed when the task is built, so a later run launches with the context and
 * intent of that moment.
 */
package com.cw.platform.core.support;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the captured intent from the captured context on whichever thread runs it.
 */
final class LaunchActivityTask implements Runnable {

    final Context val$context;
    final Intent val$intent;

    LaunchActivityTask (Context context1, Intent intent1) {
        val$context = context1;
        val$intent = intent1;
    }

    @Override
    public void run() {
        val$context.startActivity(val$intent);
    }
}
