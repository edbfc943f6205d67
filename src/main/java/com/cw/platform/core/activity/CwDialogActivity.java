package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Page whose title, message, and left and right texts arrive as launch arguments under the KEY_
 * constants below.
 */
public class CwDialogActivity extends BaseActivity {

    public static final String KEY_TITLE = "title";
    public static final String KEY_MSG = "msg";
    public static final String KEY_LEFT = "left";
    public static final String KEY_RIGHT = "right";

    public static void start(Context context, String title, String msg, String left, String right) {

        JniLib1561601075.cV(context, title, msg, left, right, 554);
    }

    private String title;
    private String msg;
    private String leftText;
    private String rightText;

    private void readArguments(final Bundle args) {

        JniLib1561601075.cV(this, args, 555);
    }

    private void show() {
        JniLib1561601075.cV(this, 556);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        JniLib1561601075.cV(this, savedInstanceState, 553);
    }
}
