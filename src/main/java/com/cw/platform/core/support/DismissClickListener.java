/*
 * Dialog button handler that only dismisses the dialog it was clicked in, whatever button it is
 * attached to.
 */
package com.cw.platform.core.support;

import android.content.DialogInterface;


/**
 * Click handler with no captured state; it receives only the dialog and the button index.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
