/*
 * Cancel button of the leave dialog opened by UnBindFragment.close; it dismisses the dialog and
 * keeps the unbind page open.
 */
package com.cw.platform.core.fragment;

import android.content.DialogInterface;

class UnBindSecondDialogListener implements DialogInterface.OnClickListener {

    final UnBindFragment fragment;

    UnBindSecondDialogListener(UnBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
