package com.cw.platform.core.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Dialog that is shown through the static show* helpers or built with Builder.
 */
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
     * Collects the title, message, button texts, listeners and cancelable flag for create(). Each
     * setter returns this for chaining.
     */
    static class Builder {
        private Context context;
        private String title, message, positiveText, negativeText;
        private boolean cancelable;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        // Accessors for the button click listeners
        static DialogInterface.OnClickListener access$2900(Builder builder) {
            return builder.positiveListener;
        }

        static DialogInterface.OnClickListener access$3000(Builder builder) {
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

        /**
         * Stays false if this is never called, because that is the boolean field default.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(String buttonText, DialogInterface.OnClickListener listener) {
            return (Builder) JniLib1561601075.cL(this, buttonText, listener, 2013);
        }

        public Builder setNegativeButton(String buttonText, DialogInterface.OnClickListener listener) {
            return (Builder) JniLib1561601075.cL(this, buttonText, listener, 2014);
        }

        /**
         * Returns the native result cast to CwDialog. Any other type throws ClassCastException.
         */
        public CwDialog create() {
            return (CwDialog) JniLib1561601075.cL(this, 2015);
        }
    }

    /**
     * The caller supplies only a message and the two listeners; there is no title or button text
     * parameter.
     */
    public static void showConfirm(Context context, String message, DialogInterface.OnClickListener positiveListener,
                                   DialogInterface.OnClickListener negativeListener) {
        JniLib1561601075.cV(context, message, positiveListener, negativeListener, 2016);
    }

    /**
     * This variant takes a single listener, so the caller cannot set a second button action.
     */
    public static void showMessage(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        JniLib1561601075.cV(context, title, message, listener, 2017);
    }

    public static void showTitledMessage(Context context, String title, String message, String positiveText,
                                         DialogInterface.OnClickListener positiveListener) {
        JniLib1561601075.cV(context, title, message, positiveText, positiveListener, 2018);
    }

    /**
     * The positive button takes no text argument; only the negative button's text comes from the
     * caller.
     */
    public static void showTwoChoices(Context context, String title, String message, DialogInterface.OnClickListener positiveListener,
                                      String negativeText, DialogInterface.OnClickListener negativeListener) {
        JniLib1561601075.cV(context, title, message, positiveListener, negativeText, negativeListener, 2019);
    }

    /**
     * The most general helper, with caller-supplied text and a listener for both buttons.
     */
    public static void showThreeChoices(Context context, String title, String message, String positiveText,
                                        DialogInterface.OnClickListener positiveListener, String negativeText,
                                        DialogInterface.OnClickListener negativeListener) {
        JniLib1561601075.cV(context, title, message, positiveText, positiveListener, negativeText, negativeListener, 2020);
    }
}
