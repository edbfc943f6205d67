package com.cw.platform.core.view;

import android.widget.PopupWindow;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Holds the ActionPopup it was created for, fixed at construction.
 */
class ActionPopup$1 implements PopupWindow.OnDismissListener {
    final ActionPopup actionPopup;

    ActionPopup$1(ActionPopup actionPopup) {
        this.actionPopup = actionPopup;
    }

    @Override
    public void onDismiss() {
        JniLib1561601075.cV(this, 2051);
    }
}
