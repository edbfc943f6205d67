/*
 * Hosts the account-password recovery screens as fragments, with FindPswFragment shown first. It
 * takes no arguments and saves no state.
 */
package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.FindPswFragment;
import com.cw.platform.core.fragment.FindPswOtherWayFragment;
import com.cw.platform.core.fragment.ResetPswFragment;

/**
 *  Description: 找回密码页
 */
public class FindPswActivity extends BaseFragmentActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, FindPswActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle args) { }

    @Override
    protected void initViews() {

        // The find-password fragments hold all the views.
    }

    @Override
    protected void initData() {

        // The fragments load their own data.
    }

    @Override
    protected BaseFragment createFragment(String tag) {

        if (FindPswFragment.TAG_NAME.equals(tag)) {
            return new FindPswFragment();
        } else if (ResetPswFragment.class.getSimpleName().equals(tag)) {
            return new ResetPswFragment();
        } else if (FindPswOtherWayFragment.TAG_NAME.equals(tag)) {
            return new FindPswOtherWayFragment();
        }
        return null;
    }

    @Override
    protected String getLayoutName() {

        return "cw_activity_find_psw";
    }

    @Override
    protected String getDefaultFragmentTag() {

        return FindPswFragment.TAG_NAME;
    }

    @Override
    protected String getContainerName() {

        return "cw_find_psw_container";
    }
}
