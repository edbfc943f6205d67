package com.cw.platform.core.support;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.activity.BaseActivity;

/**
 * Click handler that captures the activity and message given at construction for use when a dialog
 * button is clicked.
 */
final class AppContextHolder$2 implements DialogInterface.OnClickListener {

    final BaseActivity val$activity;
    final String val$message;

    AppContextHolder$2 (BaseActivity baseactivity, String s) {
        val$activity = baseactivity;
        val$message = s;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    JniLib1561601075.cV(this, dialog, which, 1281);}
}
