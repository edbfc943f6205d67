/*
 * Leave button of the dialog on the pay-password page. It dismisses the dialog, reports the
 * payment as cancelled through PayManager.onPayCancelled, and finishes the activity.
 */
package com.cw.platform.core.activity;

import android.content.DialogInterface;

import com.cw.platform.core.manager.PayManager;


/**
 * Dialog button listener holding the CheckPayPswActivity it was constructed with.
 */
class CheckPayPswExitListener implements DialogInterface.OnClickListener {
    final CheckPayPswActivity activity;

    CheckPayPswExitListener(CheckPayPswActivity checkpaypswactivity) {
        super();
        activity = checkpaypswactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The player leaves: the payment counts as cancelled.
        dialog.dismiss();
        PayManager.onPayCancelled(activity);
        // The cancellation is reported before finish, while the activity handed to PayManager is
        // still running.
        activity.finish();
    }
}
