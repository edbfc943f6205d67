package com.cw.platform.core.fragment;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Dialog button handler tied to one UnBindFragment, which it keeps for as long as the dialog
 * lives.
 */
class UnBindDialogListener implements DialogInterface.OnClickListener {

    final UnBindFragment fragment;

    UnBindDialogListener(UnBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1561601075.cV(this, dialog, which, 1882);
    }

}
