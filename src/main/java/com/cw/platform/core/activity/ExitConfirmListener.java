/*
 * Confirm button of the exit dialog. It dismisses the dialog, then calls ExitActivity.exitApp on
 * the activity it was built with.
 */
package com.cw.platform.core.activity;

import android.content.DialogInterface;


/**
 * Dialog button listener holding the ExitActivity it was constructed with.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ExitActivity activity;

    ExitConfirmListener(ExitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ExitActivity.exitApp(activity);
    }
}
