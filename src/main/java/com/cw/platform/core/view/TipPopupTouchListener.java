/*
 * Touch handler for a TipPopup that calls onConfirm on the captured TipListener for every touch
 * event it receives.
 */
package com.cw.platform.core.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;


class TipPopupTouchListener implements View.OnTouchListener {
    final TipPopup tipPopup;
    final TipPopup.TipListener listener;

    TipPopupTouchListener(TipPopup tipPopup, TipPopup.TipListener tipListener) {
        this.tipPopup = tipPopup;
        this.listener = tipListener;

    }

    /**
     * The lint accessibility warning is suppressed because this is a touch listener, not a click
     * listener. The returned boolean decides whether the touch is consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The action is not checked, so down, move and up all count, and one gesture can call
        // onConfirm several times.
        listener.onConfirm();
        return true;
    }
}
