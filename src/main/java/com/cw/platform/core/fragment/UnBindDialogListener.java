/*
 * Confirm button of the leave dialog in UnBindFragment.close: it dismisses the dialog, stops the
 * shared SMS countdown and finishes the activity, abandoning the unbind.
 */
package com.cw.platform.core.fragment;

import android.content.DialogInterface;

class UnBindDialogListener implements DialogInterface.OnClickListener {

    final UnBindFragment fragment;

    UnBindDialogListener(UnBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UnBindFragment.stopCountdown(fragment);
        fragment.finishActivity();
    }

}
