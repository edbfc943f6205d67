package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cw.platform.core.fragment.AccountLoginFragment;
import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.PhoneLoginFragment;

/**
 *  Description: 登录页
 */
public class LoginActivity extends BaseFragmentActivity {

    /**
     * Static entry point that takes only a context.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        // A context that is not an Activity has no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Empty, so this page reads nothing from its launch Bundle.
     */
    @Override
    protected void readArguments(Bundle args) { }

    @Override
    protected void initViews() { 
        // The layout holds only the fragment container; the login form is the fragment's.
    }

    @Override
    protected void initData() { 
        // The account list and the login request belong to AccountLoginFragment.
    }

    /**
     * Builds the fragment for a given tag. getDefaultFragmentTag supplies the first tag used.
     */
    @Override
    protected BaseFragment createFragment(String tag) {
        if (AccountLoginFragment.TAG.equals(tag)) {
            return new AccountLoginFragment();
        }
        if (PhoneLoginFragment.TAG.equals(tag)) {
            return new PhoneLoginFragment();
        }
        return null;
    }

    @Override
    protected String getLayoutName() {
        return "cw_activity_login";
    }

    @Override
    protected String getDefaultFragmentTag() {
        return AccountLoginFragment.TAG;
    }

    @Override
    protected String getContainerName() {
        return "cw_login_container";
    }
}
