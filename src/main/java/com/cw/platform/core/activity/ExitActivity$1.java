package com.cw.platform.core.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Dialog button listener holding the ExitActivity it was constructed with.
 */
class ExitActivity$1 implements DialogInterface.OnClickListener {
    final ExitActivity activity;

    ExitActivity$1(ExitActivity exitactivity) {
        super();
        activity = exitactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1561601075.cV(this, dialog, which, 565);
    }
}
