package com.cw.platform.core.fragment;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Handler for a second dialog, tied to the same kind of UnBindFragment.
 */
class UnBindSecondDialogListener implements DialogInterface.OnClickListener {

    final UnBindFragment fragment;

    UnBindSecondDialogListener(UnBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1561601075.cV(this, dialog, which, 1883);
    }

}
