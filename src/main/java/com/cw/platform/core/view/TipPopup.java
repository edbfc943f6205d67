/*
 * A small tip shown below an anchor view with a message from the cw_input_error_alert layout. The
 * PopupWindow is built once in the constructor with a transparent background and outside touches
 * allowed. A TipPopupTouchListener, given this popup and the TipListener, intercepts its touches.
 * show drops the tip below the anchor and dismiss closes it.
 */
package com.cw.platform.core.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cw.platform.common.util.ResUtils;

/**
 * Tip Popup
 */
public class TipPopup {
    private View anchorView;
    private PopupWindow popupWindow;

    public TipPopup(Context context, View anchorView, String message, TipListener listener) {
        this.anchorView = anchorView;

        createPopup(context, anchorView, message, listener);
    }

    public static interface TipListener {
        public void onConfirm();
    }

    public void show() {
        popupWindow.showAsDropDown(anchorView);
    }

    private void createPopup(Context context, View anchorView, String message, TipListener listener) {
        View view = ResUtils.inflateView(context, "cw_input_error_alert", null);
        TextView tipText = ResUtils.findViewByName(view, "cw_input_error_tv");
        tipText.setText(message);
        // No focusable argument is given, so the popup stays unfocusable, unlike the account list
        // popup.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Any touch, inside or outside the tip, confirms it.
        popupWindow.setTouchInterceptor(new TipPopupTouchListener(this, listener));
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
