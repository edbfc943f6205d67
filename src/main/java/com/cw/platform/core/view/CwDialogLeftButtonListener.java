/*
 * Click handler for a CwDialog button that dismisses the dialog, then reports BUTTON_POSITIVE to
 * the builder's positive listener if one was set.
 */
package com.cw.platform.core.view;

import android.view.View;

import android.content.DialogInterface;

/**
 * Click listener of the first button created by CwDialog.Builder
 */
class CwDialogLeftButtonListener implements View.OnClickListener {
    /**
     * The builder and the dialog this click handler works with are both fixed at construction and
     * never change.
     */
    final CwDialog.Builder builder;
    final CwDialog val$dialog;

    CwDialogLeftButtonListener(CwDialog.Builder builder, CwDialog cwDialog) {
        this.builder = builder;
        this.val$dialog = cwDialog;
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes first, so the listener always gets a dialog that is already dismissed.
        val$dialog.dismiss();
        // Read at click time, so a listener set on the builder after this handler was made is
        // still used; with none set, the click only dismisses.
        DialogInterface.OnClickListener listener = CwDialog.Builder.getPositiveListener(builder);
        if (null != listener) {
            listener.onClick(val$dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
