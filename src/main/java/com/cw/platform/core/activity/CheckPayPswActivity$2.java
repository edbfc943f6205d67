package com.cw.platform.core.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Dialog button listener holding the CheckPayPswActivity it was constructed with.
 */
class CheckPayPswActivity$2 implements DialogInterface.OnClickListener {
    final CheckPayPswActivity activity;

    CheckPayPswActivity$2(CheckPayPswActivity checkpaypswactivity) {
        super();
        activity = checkpaypswactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        JniLib1561601075.cV(this, dialog, which, 520);
    }
}
