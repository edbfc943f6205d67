package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.fragment.BaseFragment;

/**
 *  Description: 找回/重置支付密码页
 */
public class FindPayPswActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Key under which fromWhere is passed. FROM_FIND_PSW (0) and FROM_RESET_PSW (1) name its two
     * values.
     */
    public static final String KEY_FROM_WHERE = "from_where";
    public static final int FROM_FIND_PSW = 0;
    public static final int FROM_RESET_PSW = 1;

    /**
     * Callers pass a boolean reset rather than one of the FROM_ constants, so the int never comes
     * from outside.
     */
    public static void start(Context context, boolean reset) {
        JniLib1561601075.cV(context, reset, 583);
    }

    private ImageView titleBarLeftBtn;
    private TextView titleView;
    private ImageView titleBarRightBtn;
    private int fromWhere;

    /**
     * Static read-only accessor for the numbered companion classes.
     */
    static int access$2900(FindPayPswActivity activity) {
        return activity.fromWhere;
    }

    private void exit() {

        JniLib1561601075.cV(this, 584);
    }

    @Override
    protected void readArguments(Bundle args) {

        JniLib1561601075.cV(this, args, 572);
    }

    @Override
    protected void initViews() {

        JniLib1561601075.cV(this, 573);
    }

    @Override
    protected void initData() {

        JniLib1561601075.cV(this, 574);
    }

    @Override
    protected BaseFragment createFragment(String tag) {

        return (BaseFragment) JniLib1561601075.cL(this, tag, 575);
    }

    @Override
    protected String getLayoutName() {

        return (String) JniLib1561601075.cL(this, 576);
    }

    @Override
    protected String getDefaultFragmentTag() {

        return (String) JniLib1561601075.cL(this, 577);
    }

    @Override
    protected String getContainerName() {

        return (String) JniLib1561601075.cL(this, 578);
    }

    /**
     * Public, so other classes can change fromWhere while the page is open. The value is forwarded
     * instead of assigned here.
     */
    public void setFromWhere(int fromWhere) {

        JniLib1561601075.cV(this, fromWhere, 579);
    }

    @Override
    public void onBackPressed() {

        JniLib1561601075.cV(this, 580);
    }

    @Override
    public void onClick(View view) {

        JniLib1561601075.cV(this, view, 581);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        JniLib1561601075.cV(this, outState, 582);
    }
}
