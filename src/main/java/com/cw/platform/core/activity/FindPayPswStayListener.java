/*
 * Stay button of the same dialog in FindPayPswActivity. It only dismisses the dialog, so the
 * activity and whatever has been entered remain unchanged.
 */
package com.cw.platform.core.activity;

import android.content.DialogInterface;


/**
 * Dialog button listener holding the FindPayPswActivity it was constructed with.
 */
class FindPayPswStayListener implements DialogInterface.OnClickListener {
    final FindPayPswActivity activity;

    FindPayPswStayListener(FindPayPswActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stays in the flow.
        dialog.dismiss();
    }
}
