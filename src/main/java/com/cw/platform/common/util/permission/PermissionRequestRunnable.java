/*
 * Runnable that starts PermissionActivity with the stored context and permission info when it
 * runs. This lets the launch be handed to whatever code runs it later.
 */
package com.cw.platform.common.util.permission;

import android.content.Context;

class PermissionRequestRunnable implements Runnable {
    final PermissionHelper helper;
    final Context context;
    final PermissionInfo info;

    PermissionRequestRunnable(PermissionHelper helper, Context context, PermissionInfo info) {
        this.helper = helper;
        this.context = context;
        this.info = info;
    }

    @Override
    public void run() {
        PermissionActivity.start(this.context, this.info);
    }
}
