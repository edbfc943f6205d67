/*
 * Leave button of the dialog shown in FindPayPswActivity. It dismisses the dialog and finishes the
 * activity, so the unfinished flow is dropped without reporting any result.
 */
package com.cw.platform.core.activity;

import android.content.DialogInterface;


/**
 * Dialog button listener holding the FindPayPswActivity it was constructed with.
 */
class FindPayPswExitListener implements DialogInterface.OnClickListener {
    final FindPayPswActivity activity;

    FindPayPswExitListener(FindPayPswActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Leaves the flow.
        dialog.dismiss();
        activity.finish();
    }
}
