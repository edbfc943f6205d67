package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cw.platform.core.fragment.AccountRegisterFragment;
import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.PhoneRegisterFragment;

public class RegisterActivity extends BaseFragmentActivity {

    /**
     * Only the context is passed, so this screen starts without arguments.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        // A context that is not an Activity has no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        // The layout holds only the fragment container; the register form is the fragment's.
    }

    @Override
    protected void initData() {
        // The register request belongs to AccountRegisterFragment.
    }

    @Override
    protected BaseFragment createFragment(String tag) {
        if (AccountRegisterFragment.FRAGMENT_NAME.equals(tag)) {
            return new AccountRegisterFragment();
        }
        if (PhoneRegisterFragment.FRAGMENT_NAME.equals(tag)) {
            return new PhoneRegisterFragment();
        }
        return null;
    }

    @Override
    protected String getLayoutName() {
        return "cw_activity_register";
    }

    @Override
    protected String getDefaultFragmentTag() {
        return AccountRegisterFragment.FRAGMENT_NAME;
    }

    @Override
    protected String getContainerName() {
        return "cw_register_container";
    }

    @Override
    public void showFragment(BaseFragment fragment, boolean ignoreDuplicate, boolean addToBackStack) {
        // The keyboard of the form being left is closed before the next form is shown.
        hideKeyboard();
        super.showFragment(fragment, ignoreDuplicate, addToBackStack);
    }
}
