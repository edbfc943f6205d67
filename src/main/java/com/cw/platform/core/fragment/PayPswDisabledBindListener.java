/*
 * Button listener for a dialog on PayPswDisabledFragment. It closes the dialog and opens
 * BindCenterActivity from the fragment's activity.
 */
package com.cw.platform.core.fragment;

import android.content.DialogInterface;

import com.cw.platform.core.activity.BindCenterActivity;

/**
 * Dialog listener bound to a PayPswDisabledFragment; which is the button or item index that
 * DialogInterface reports.
 */
class PayPswDisabledBindListener implements DialogInterface.OnClickListener {

    final PayPswDisabledFragment fragment;

    PayPswDisabledBindListener(final PayPswDisabledFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // Nothing here finishes the fragment's activity, so it stays open beneath the bind center.
        BindCenterActivity.start(fragment.activity);
    }
}
