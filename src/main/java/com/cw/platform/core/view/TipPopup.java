package com.cw.platform.core.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Tip Popup
 */
public class TipPopup {
    private View anchorView;
    private PopupWindow popupWindow;

    public TipPopup(Context context, View anchorView, String message, TipListener listener) {
        this.anchorView = anchorView;

        // The popup is built immediately in the constructor. anchorView is also stored so that
        // show() can use it later.
        createPopup(context, anchorView, message, listener);
    }

    public static interface TipListener {
        public void onConfirm();
    }

    public void show() {
        JniLib1561601075.cV(this, 2056);
    }

    private void createPopup(Context context, View anchorView, String message, TipListener listener) {
        JniLib1561601075.cV(this, context, anchorView, message, listener, 2057);
    }

    /**
     * Throws NullPointerException if popupWindow was never assigned.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }
}
