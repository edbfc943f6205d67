/*
 * Starts the given intent on the given activity; PayManager.startPayActivity posts it with
 * activity.runOnUiThread and an ACTION_VIEW intent.
 */
package com.cw.platform.core.manager;

import android.app.Activity;
import android.content.Intent;

final class StartActivityTask implements Runnable {

    final Activity activity;
    final Intent intent;

    StartActivityTask(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        // No handler check is made first; if no activity matches, Android's startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(intent);
    }
}
