package com.cw.platform.core.view;

import android.app.Activity;
import android.app.Dialog;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Loading Dialog
 */
public class CwLoadingDialog extends Dialog {

    public CwLoadingDialog(Activity act) {
        super(act);
    }

    public CwLoadingDialog(Activity act, int theme) {
        super(act, theme);
    }

    protected CwLoadingDialog(Activity act, boolean cancelable, OnCancelListener cancelListener) {
        super(act, cancelable, cancelListener);
    }

    /**
     * Builds the loading dialog. It takes an Activity rather than a plain Context, so it can only
     * be created from an Activity.
     */
    public static class LoadingBuilder {
        private Activity activity;
        private String message;

        public LoadingBuilder(Activity act) {
            this.activity = act;
        }

        public LoadingBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * message stays null unless setMessage was called before this.
         */
        public CwLoadingDialog create() {
            return (CwLoadingDialog) JniLib1561601075.cL(this, 2021);
        }
    }
}
