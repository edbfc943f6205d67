package com.cw.platform.core.activity;

import android.content.DialogInterface;


/**
 * Dialog button listener holding the ExitActivity it was constructed with.
 */
class ExitActivity$2 implements DialogInterface.OnClickListener {
    final ExitActivity activity;

    ExitActivity$2(ExitActivity exitactivity) {
        super();
        activity = exitactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ExitActivity.access$2900(activity);
    }
}
