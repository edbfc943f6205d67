/*
 * Only dismisses the error dialog that UnBindVerifyCallback shows after a failed unbind, which
 * leaves the user on the code page.
 */
package com.cw.platform.core.fragment;

import android.content.DialogInterface;

class UnBindFourthDialogListener implements DialogInterface.OnClickListener {

    final UnBindFragment fragment;

    UnBindFourthDialogListener(UnBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
