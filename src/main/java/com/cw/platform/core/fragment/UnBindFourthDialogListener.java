package com.cw.platform.core.fragment;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Handler for another dialog, tied to one UnBindFragment.
 */
class UnBindFourthDialogListener implements DialogInterface.OnClickListener {

    final UnBindFragment fragment;

    UnBindFourthDialogListener(UnBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1561601075.cV(this, dialog, which, 1886);
    }

}
