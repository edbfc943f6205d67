/*
 * Shows two tabs, one for the login password and one for the pay password, each backed by a
 * fragment in a shared container. readArguments picks the title variant from a view type, and the
 * default tag opens the login password tab first. Tapping the pay tab picks the enabled or
 * disabled pay password fragment from the cached user. Every showFragment call first marks the
 * matching tab as selected, then delegates to BaseFragmentActivity. Back goes to the current
 * fragment when it claims it; otherwise the screen finishes without confirmation.
 */
package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.ChangeLoginPswFragment;
import com.cw.platform.core.fragment.PayPswDisabledFragment;
import com.cw.platform.core.fragment.PayPswDisablingFragment;
import com.cw.platform.core.fragment.PayPswEnabledFragment;

public class ChangePswActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Bundle and intent keys; both values are also saved for recreation.
     */
    private static final String KEY_VIEW_TYPE = "view_type";

    private static final String KEY_PAY_VIEW_TYPE = "pay_view_type";

    /**
     * Title variants chosen by readTitle.
     */
    private static final int VIEW_TYPE_CHANGE_PSW = 0;

    private static final int VIEW_TYPE_FIND_PSW = 1;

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

    private int viewType;

    private int payViewType;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePswActivity.class);
        // This launcher always opens the change-password variant.
        intent.putExtra(KEY_VIEW_TYPE, VIEW_TYPE_CHANGE_PSW);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private String readTitle() {
        // Any value other than VIEW_TYPE_FIND_PSW gets the change-password title.
        return viewType == VIEW_TYPE_FIND_PSW ? getString("cw_find_psw_title")
                : getString("cw_center_account_change_psw");
    }

    private void initPswView() {
        showFragment(findFragment(ChangeLoginPswFragment.TAG), false, false);
    }

    private void initPayPswView() {
        // Users with a pay password get the change/disable page, the others the enable page.
        UserData user = DataManager.getInstance().getUserData(this);
        // Pay fragments are tagged by their simple class name, while the login one uses its TAG
        // constant. createFragment must match the same strings, or findFragment caches null.
        String tag = user.hasPayPassword() ? PayPswEnabledFragment.class.getSimpleName()
                : PayPswDisabledFragment.class.getSimpleName();
        showFragment(findFragment(tag), false, false);
    }

	/**
	 * Finishes without any confirmation.
	 */
	private void exit() {
		finish();
	}

	/**
	 * Selected state styles the tab. The arrow becomes INVISIBLE rather than GONE, so the tab
	 * keeps its layout.
	 */
	private void setPswViewVisible(boolean visible) {
		pswLayout.setSelected(visible);
		titleTextView.setSelected(visible);
		closeButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	private void setPayPswViewVisible(boolean visible) {
		payPswLayout.setSelected(visible);
		subTitleView.setSelected(visible);
		backButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // After recreation the values come from the saved state, otherwise from the launch intent.
        if (savedInstanceState != null) {
            // The defaults are the change-password title and VIEW_TYPE_INPUT_OLD.
            viewType = savedInstanceState.getInt(KEY_VIEW_TYPE, VIEW_TYPE_CHANGE_PSW);
            payViewType = savedInstanceState.getInt(KEY_PAY_VIEW_TYPE, VIEW_TYPE_INPUT_OLD);
        } else {
            viewType = getIntent().getIntExtra(KEY_VIEW_TYPE, VIEW_TYPE_CHANGE_PSW);
            payViewType = getIntent().getIntExtra(KEY_PAY_VIEW_TYPE, VIEW_TYPE_INPUT_OLD);
        }
    }

    @Override
    public void showFragment(BaseFragment fragment, boolean addCache, boolean isAnim) {
        // Replaces the base showFragment entirely, so the stateSaved guard in BaseFragmentActivity
        // applies only if this override calls it.
        // The tab of the shown fragment is marked as selected.
        boolean loginPsw = fragment instanceof ChangeLoginPswFragment;
        // Any fragment other than ChangeLoginPswFragment, including PayPswDisablingFragment,
        // selects the pay tab.
        setPswViewVisible(loginPsw);
        setPayPswViewVisible(!loginPsw);
        // The tab selection above runs even when the base method drops the switch because state is
        // saved.
        super.showFragment(fragment, addCache, isAnim);
    }

    @Override
    protected void initViews() {
        titleView = findViewByResName("cw_title_bar_title_tv");
        // The title can be set here because onCreate runs readArguments first.
        titleView.setText(readTitle());
        leftButton = findViewByResName("cw_title_bar_left_btn");
        leftButton.setOnClickListener(this);
        rightButton = findViewByResName("cw_title_bar_right_btn");
        rightButton.setOnClickListener(this);
        // Only the two tab layouts switch fragments; their text and arrow views just reflect the
        // selection.
        pswLayout = findViewByResName("cw_change_login_password_btn");
        pswLayout.setOnClickListener(this);
        titleTextView = findViewByResName("cw_change_login_password_tv");
        closeButton = findViewByResName("cw_change_login_password_arrow_iv");
        payPswLayout = findViewByResName("cw_change_pay_password_btn");
        payPswLayout.setOnClickListener(this);
        subTitleView = findViewByResName("cw_change_pay_password_tv");
        backButton = findViewByResName("cw_change_pay_password_arrow_iv");
    }

    @Override
    protected void initData() {
        // The password fragments load their own data.
    }

    @Override
    protected BaseFragment createFragment(String fragmentTag) {
        if (ChangeLoginPswFragment.TAG.equals(fragmentTag)) {
            return new ChangeLoginPswFragment();
        } else if (PayPswEnabledFragment.class.getSimpleName().equals(fragmentTag)) {
            return new PayPswEnabledFragment();
        } else if (PayPswDisabledFragment.class.getSimpleName().equals(fragmentTag)) {
            return new PayPswDisabledFragment();
        } else if (PayPswDisablingFragment.class.getSimpleName().equals(fragmentTag)) {
            return new PayPswDisablingFragment();
        }
        return null;
    }

    @Override
    protected String getLayoutName() {
        return "cw_activity_change_password";
    }

    @Override
    protected String getDefaultFragmentTag() {
        return ChangeLoginPswFragment.TAG;
    }

    @Override
    protected String getContainerName() {
        return "cw_change_password_container";
    }

    @Override
    public void onBackPressed() {
        // Same check as in BaseFragmentActivity, but leaving goes through exit.
        if (currentFragment != null && currentFragment.isBackHandled()) {
            currentFragment.onBackPressed();
        } else {
            exit();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(leftButton)) {
            // The left button behaves like back, so a fragment can consume it; the right button
            // always closes.
            onBackPressed();
        } else if (v.equals(rightButton)) {
            exit();
        } else if (v.equals(pswLayout)) {
            initPswView();
        } else if (v.equals(payPswLayout)) {
            initPayPswView();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super stores the shown fragment's tag after these values.
        outState.putInt(KEY_VIEW_TYPE, viewType);
        outState.putInt(KEY_PAY_VIEW_TYPE, payViewType);
        super.onSaveInstanceState(outState);
    }
}
