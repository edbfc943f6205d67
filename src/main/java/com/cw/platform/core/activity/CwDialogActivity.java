/*
 * Shows a two-button choice dialog whose title, message and button texts arrive through start. The
 * page sets no layout of its own: onCreate reads the extras and shows the dialog at once. Each
 * button's listener is given this activity.
 */
package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


public class CwDialogActivity extends BaseActivity {

    public static final String KEY_TITLE = "title";
    public static final String KEY_MSG = "msg";
    public static final String KEY_LEFT = "left";
    public static final String KEY_RIGHT = "right";

    public static void start(Context context, String title, String msg, String left, String right) {

        Intent intent = new Intent(context, CwDialogActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_MSG, msg);
        intent.putExtra(KEY_LEFT, left);
        intent.putExtra(KEY_RIGHT, right);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private String title;
    private String msg;
    private String leftText;
    private String rightText;

    /**
     * args must not be null, so the page has to be started through start.
     */
    private void readArguments(final Bundle args) {

        title = args.getString(KEY_TITLE);
        msg = args.getString(KEY_MSG);
        leftText = args.getString(KEY_LEFT);
        rightText = args.getString(KEY_RIGHT);
    }

    private void show() {
        showChoiceDialog(title, msg, leftText, new CwDialogLeftListener(this), rightText, new CwDialogRightListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Always read from the intent, even after a recreation, since no saved state is written.
        readArguments(getIntent().getExtras());
        show();
    }
}
