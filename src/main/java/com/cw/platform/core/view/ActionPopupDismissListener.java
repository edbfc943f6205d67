/*
 * Popup dismiss handler that forwards the dismiss to the listener ActionPopup.getListener returns
 * for its popup. That listener is looked up when the dismiss happens, not at construction.
 */
package com.cw.platform.core.view;

import android.widget.PopupWindow;


/**
 * Holds the ActionPopup it was created for, fixed at construction.
 */
class ActionPopupDismissListener implements PopupWindow.OnDismissListener {
    final ActionPopup actionPopup;

    ActionPopupDismissListener(ActionPopup actionPopup) {
        this.actionPopup = actionPopup;
    }

    @Override
    public void onDismiss() {
        ActionPopup.getListener(actionPopup).onDismiss();
    }
}
