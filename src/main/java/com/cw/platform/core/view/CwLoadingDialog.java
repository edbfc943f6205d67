/*
 * Builds a loading dialog from the cw_loading layout with the cw_style_loading theme.
 * LoadingBuilder holds the activity and an optional message. create hides the tip text when
 * StringUtils.isEmpty reports the message empty, shows the message otherwise, and leaves showing
 * the dialog to the caller.
 */
package com.cw.platform.core.view;

import android.app.Activity;
import android.app.Dialog;

import android.view.View;
import android.widget.TextView;

import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.StringUtils;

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

        public CwLoadingDialog create() {
            CwLoadingDialog dialog = new CwLoadingDialog(activity, ResUtils.getStyleId(activity, "cw_style_loading"));
            View view = ResUtils.inflateView(activity, "cw_loading", null);
            TextView tipText = ResUtils.findViewByName(view, "cw_loading_tip_tv");
            if (StringUtils.isEmpty(message)) {
                tipText.setVisibility(View.GONE);
            } else {
                tipText.setText(message);
            }
            dialog.setContentView(view);
            // Back presses cannot close this dialog, so whoever shows it must also call dismiss.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
