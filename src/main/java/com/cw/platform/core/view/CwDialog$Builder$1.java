package com.cw.platform.core.view;

import android.view.View;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Click listener of the first button created by CwDialog.Builder
 */
class CwDialog$Builder$1 implements View.OnClickListener {
    /**
     * The builder and the dialog this click handler works with are both fixed at construction and
     * never change.
     */
    final CwDialog.Builder builder;
    final CwDialog val$dialog;

    CwDialog$Builder$1(CwDialog.Builder builder, CwDialog cwDialog) {
        this.builder = builder;
        this.val$dialog = cwDialog;
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 2011);
    }
}
