package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bangcle.andJni.JniLib1561601075;

/**
 *  Description: 强制安装页
 */
public class ForceInstallEwAppActivity extends BaseActivity implements View.OnClickListener {

    private Button installButton;

    private void initViews() {

        JniLib1561601075.cV(this, 596);
    }

    /**
     * 启动页面
     */
    public static void launch(Context context) {
        // Static entry point that takes only a context.
        JniLib1561601075.cV(context, 597);
    }

    /**
     * Back press is overridden instead of being left to the platform default.
     */
    @Override
    public void onBackPressed() {

        JniLib1561601075.cV(this, 592);
    }

    @Override
    public void onClick(View view) {
        JniLib1561601075.cV(this, view, 593);
    }

    @Override
    protected void onCreate(Bundle bundle) {

        JniLib1561601075.cV(this, bundle, 594);
    }

    /**
     * Overridden as well as onCreate, so its work runs every time the page returns to the
     * foreground.
     */
    @Override
    protected void onResume() {

        JniLib1561601075.cV(this, 595);
    }
}
