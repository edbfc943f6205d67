/*
 * A styled Dialog built from the cw_dialog layout with an optional title, a message and up to two
 * buttons. Builder collects the texts, listeners and cancelable flag; create inflates the layout,
 * hides each part whose text is empty and wires each shown button to a listener object given the
 * builder and the dialog. The static helpers each configure a Builder, create the dialog and show
 * it at once, filling button labels from the cw_sure and cw_cancel string resources where the
 * caller gives no text.
 */
package com.cw.platform.core.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.StringUtils;

public class CwDialog extends Dialog {

    public CwDialog(Context context) {
        super(context);
    }

    public CwDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CwDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Unset fields stay null or false, so a dialog from this builder cannot be cancelled unless
     * setCancelable(true) was called.
     */
    static class Builder {
        private Context context;
        private String title, message, positiveText, negativeText;
        private boolean cancelable;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        // Accessors for the button click listeners
        static DialogInterface.OnClickListener getPositiveListener(Builder builder) {
            return builder.positiveListener;
        }

        static DialogInterface.OnClickListener getNegativeListener(Builder builder) {
            return builder.negativeListener;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(String buttonText, DialogInterface.OnClickListener listener) {
            this.positiveText = buttonText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String buttonText, DialogInterface.OnClickListener listener) {
            this.negativeText = buttonText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Builds the dialog from cw_dialog: the positive button is the left one, the negative the
         * right one, and a view with no text is hidden.
         */
        public CwDialog create() {
            // The theme is looked up by its resource name, cw_style_dialog, at creation time.
            CwDialog dialog = new CwDialog(context, ResUtils.getStyleId(context, "cw_style_dialog"));
            View view = ResUtils.inflateView(context, "cw_dialog", null);
            TextView titleText = ResUtils.findViewByName(view, "cw_dialog_title");
            TextView messageText = ResUtils.findViewByName(view, "cw_dialog_message");
            Button leftButton = ResUtils.findViewByName(view, "cw_dialog_left_btn");
            Button rightButton = ResUtils.findViewByName(view, "cw_dialog_right_btn");
            if (StringUtils.isEmpty(title)) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setText(title);
            }
            // The message view is never hidden; it is filled even when the message is null or
            // empty.
            messageText.setText(message);
            if (StringUtils.isEmpty(positiveText)) {
                leftButton.setVisibility(View.GONE);
            } else {
                leftButton.setText(positiveText);
                // The click handler is given this builder and the new dialog rather than the
                // listener itself.
                leftButton.setOnClickListener(new CwDialogLeftButtonListener(this, dialog));
            }
            if (StringUtils.isEmpty(negativeText)) {
                rightButton.setVisibility(View.GONE);
            } else {
                rightButton.setText(negativeText);
                rightButton.setOnClickListener(new CwDialogRightButtonListener(this, dialog));
            }
            dialog.setContentView(view);
            // Defaults to false, so the back key does not close the dialog unless the builder
            // enabled it.
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }

    /**
     * No title is set, so the title view is hidden; the left button reads cw_sure and the right
     * one cw_cancel.
     */
    public static void showConfirm(Context context, String message, DialogInterface.OnClickListener positiveListener,
                                   DialogInterface.OnClickListener negativeListener) {
        new Builder(context).setMessage(message)
                .setPositiveButton(ResUtils.getStringByName(context, "cw_sure"), positiveListener)
                .setNegativeButton(ResUtils.getStringByName(context, "cw_cancel"), negativeListener)
                .create().show();
    }

    /**
     * Only a positive button is set, so the right button is hidden and the single left button
     * carries cw_sure.
     */
    public static void showMessage(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        new Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(ResUtils.getStringByName(context, "cw_sure"), listener)
                .create().show();
    }

    /**
     * If positiveText is empty no button is shown at all, leaving only the title and message.
     */
    public static void showTitledMessage(Context context, String title, String message, String positiveText,
                                         DialogInterface.OnClickListener positiveListener) {
        new Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .create().show();
    }

    /**
     * The left button always reads cw_sure; the right one shows the caller's negativeText and is
     * hidden when that text is empty.
     */
    public static void showTwoChoices(Context context, String title, String message, DialogInterface.OnClickListener positiveListener,
                                      String negativeText, DialogInterface.OnClickListener negativeListener) {
        new Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(ResUtils.getStringByName(context, "cw_sure"), positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create().show();
    }

    /**
     * Shows at most two buttons: the caller's positive text on the left and negative text on the
     * right, each hidden when its text is empty.
     */
    public static void showThreeChoices(Context context, String title, String message, String positiveText,
                                        DialogInterface.OnClickListener positiveListener, String negativeText,
                                        DialogInterface.OnClickListener negativeListener) {
        new Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create().show();
    }
}
