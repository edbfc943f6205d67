/*
 * Right button of CwDialogActivity's dialog. It does exactly what the left button does, dismissing
 * the dialog and finishing the activity, so either choice closes the page.
 */
package com.cw.platform.core.activity;

import android.content.DialogInterface;


/**
 * Dialog button listener holding the CwDialogActivity it was constructed with.
 */
class CwDialogRightListener implements DialogInterface.OnClickListener {
    final CwDialogActivity activity;

    CwDialogRightListener(CwDialogActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        activity.finish();
    }
}
