package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.fragment.BaseFragment;

public class ChangePswActivity extends BaseFragmentActivity implements View.OnClickListener {

    private static final String KEY_VIEW_TYPE = "view_type";

    private static final String KEY_PAY_VIEW_TYPE = "pay_view_type";

    /**
     * The values 0 and 1 are shared with VIEW_TYPE_INPUT_OLD and VIEW_TYPE_INPUT_NEW, so a value
     * only has meaning together with the field that holds it.
     */
    private static final int VIEW_TYPE_CHANGE_PSW = 0;

    private static final int VIEW_TYPE_FIND_PSW = 1;

    /**
     * These four constants take the values 0 to 3 and are separate from the two values above.
     */
    private static final int VIEW_TYPE_INPUT_OLD = 0;

    private static final int VIEW_TYPE_INPUT_NEW = 1;

    private static final int VIEW_TYPE_CONFIRM = 2;

    private static final int VIEW_TYPE_DONE = 3;

    private TextView titleView;

    private ImageView closeButton;

    private ImageView backButton;

    private ImageView helpButton;

    private TextView titleTextView;

    private ImageView leftButton;

    private ImageView rightButton;

    private RelativeLayout payPswLayout;

    private RelativeLayout pswLayout;

    private TextView subTitleView;

    /**
     * Holds VIEW_TYPE_CHANGE_PSW or VIEW_TYPE_FIND_PSW, matching its key "view_type".
     */
    private int viewType;

    /**
     * Holds one of the four input, confirm or done values, matching its key "pay_view_type".
     */
    private int payViewType;

    public static void start(Context context) {
        JniLib1561601075.cV(context, 512);
    }

    private String readTitle() {
        return (String) JniLib1561601075.cL(this, 513);
    }

    private void initPswView() {
        JniLib1561601075.cV(this, 514);
    }

    private void initPayPswView() {
        JniLib1561601075.cV(this, 515);
    }

	private void exit() {
		JniLib1561601075.cV(this, 516);
	}

	private void setPswViewVisible(boolean visible) {
		JniLib1561601075.cV(this, visible, 517);
	}

	private void setPayPswViewVisible(boolean visible) {
		JniLib1561601075.cV(this, visible, 518);
	}

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 501);
    }

    @Override
    public void showFragment(BaseFragment fragment, boolean addCache, boolean isAnim) {
        // Replaces the base showFragment entirely, so the stateSaved guard in BaseFragmentActivity
        // applies only if this override calls it.
        JniLib1561601075.cV(this, fragment, addCache, isAnim, 502);
    }

    @Override
    protected void initViews() {
        JniLib1561601075.cV(this, 503);
    }

    @Override
    protected void initData() {
        JniLib1561601075.cV(this, 504);
    }

    @Override
    protected BaseFragment createFragment(String fragmentTag) {
        return (BaseFragment) JniLib1561601075.cL(this, fragmentTag, 505);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 506);
    }

    @Override
    protected String getDefaultFragmentTag() {
        return (String) JniLib1561601075.cL(this, 507);
    }

    @Override
    protected String getContainerName() {
        return (String) JniLib1561601075.cL(this, 508);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 509);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 510);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Replaces the base onSaveInstanceState, so the base class saves the current fragment tag
        // and sets stateSaved only if this override calls it.
        JniLib1561601075.cV(this, outState, 511);
    }
}
