/*
 * Cancel button of the exit dialog in ExitActivity. It dismisses the dialog and finishes
 * ExitActivity without calling exitApp, so the app keeps running.
 */
package com.cw.platform.core.activity;

import android.content.DialogInterface;


/**
 * Dialog button listener holding the ExitActivity it was constructed with.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {
    final ExitActivity activity;

    ExitCancelListener(ExitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The player stays in the game.
        dialog.dismiss();
        activity.finish();
    }
}
