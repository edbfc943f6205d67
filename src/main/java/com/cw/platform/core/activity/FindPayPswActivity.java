/*
 * Hosts the pay-password recovery flow as step fragments, with step 1 shown first. start records
 * find or reset mode in fromWhere, which survives recreation and can be changed while open through
 * setFromWhere. The title bar's left button and back both ask before leaving. The right button
 * opens help.
 */
package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.FindPayPswStep1Fragment;
import com.cw.platform.core.fragment.FindPayPswStep2Fragment;
import com.cw.platform.core.fragment.FindPayPswStep3Fragment;

/**
 *  Description: 找回/重置支付密码页
 */
public class FindPayPswActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * start maps reset == true to FROM_RESET_PSW (1) and false to FROM_FIND_PSW (0).
     */
    public static final String KEY_FROM_WHERE = "from_where";
    public static final int FROM_FIND_PSW = 0;
    public static final int FROM_RESET_PSW = 1;

    public static void start(Context context, boolean reset) {
        Intent intent = new Intent(context, FindPayPswActivity.class);
        intent.putExtra(KEY_FROM_WHERE, reset ? FROM_RESET_PSW : FROM_FIND_PSW);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private ImageView titleBarLeftBtn;
    private TextView titleView;
    private ImageView titleBarRightBtn;
    private int fromWhere;

    /**
     * A static reader of the private mode, for other classes in this package.
     */
    static int getFromWhere(FindPayPswActivity activity) {
        return activity.fromWhere;
    }

    private void exit() {

        // The first listener keeps the flow open, the second leaves it.
        showChoiceDialog(getString("cw_exit_find_pay_psw"), new FindPayPswStayListener(this),
                new FindPayPswExitListener(this));
    }

    @Override
    protected void readArguments(Bundle args) {

        // After recreation the value comes from the saved state, otherwise from the launch intent.
        if (args != null) {
            // A missing value falls back to find mode, both here and in the intent branch.
            fromWhere = args.getInt(KEY_FROM_WHERE, FROM_FIND_PSW);
        } else {
            fromWhere = getIntent().getIntExtra(KEY_FROM_WHERE, FROM_FIND_PSW);
        }
    }

    /**
     * Wires the shared title bar, so the layout must already be set.
     */
    @Override
    protected void initViews() {

        titleBarLeftBtn = findViewByResName("cw_title_bar_left_btn");
        titleBarLeftBtn.setOnClickListener(this);
        titleView = findViewByResName("cw_title_bar_title_tv");
        titleView.setText(getString("cw_find_pay_psw_title"));
        titleBarRightBtn = findViewByResName("cw_title_bar_right_btn");
        titleBarRightBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // The step fragments load their own data.
    }

    @Override
    protected BaseFragment createFragment(String tag) {

        // Three step tags are known. Any other tag gets null.
        if (FindPayPswStep1Fragment.TAG_NAME.equals(tag)) {
            return new FindPayPswStep1Fragment();
        } else if (FindPayPswStep2Fragment.TAG_NAME.equals(tag)) {
            return new FindPayPswStep2Fragment();
        } else if (FindPayPswStep3Fragment.TAG_NAME.equals(tag)) {
            return new FindPayPswStep3Fragment();
        }
        return null;
    }

    @Override
    protected String getLayoutName() {

        return "cw_activity_find_pay_psw";
    }

    @Override
    protected String getDefaultFragmentTag() {

        // Step 1 sends the SMS code, step 2 sets the new pay password with it.
        return FindPayPswStep1Fragment.TAG_NAME;
    }

    @Override
    protected String getContainerName() {

        return "cw_find_pay_psw_container";
    }

    /**
     * Public, so other classes can change fromWhere while the page is open.
     */
    public void setFromWhere(int fromWhere) {

        this.fromWhere = fromWhere;
    }

    @Override
    public void onBackPressed() {

        // Leaving the flow always asks for confirmation first.
        exit();
    }

    @Override
    public void onClick(View view) {

        if (view.equals(titleBarLeftBtn)) {
            exit();
        } else if (view.equals(titleBarRightBtn)) {
            HelpActivity.launch(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Saves the current mode, including any change made through setFromWhere.
        outState.putInt(KEY_FROM_WHERE, fromWhere);
        super.onSaveInstanceState(outState);
    }
}
