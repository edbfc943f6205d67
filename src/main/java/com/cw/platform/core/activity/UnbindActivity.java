package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.UnBindFragment;
import com.cw.platform.core.fragment.UnbindSuccessFragment;

public class UnbindActivity extends BaseFragmentActivity {
    /**
     * Only the context is passed, so this screen starts without arguments.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UnbindActivity.class);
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
        // The layout holds only the fragment container; the unbind steps are fragments.
    }

    @Override
    protected void initData() {
        // The code request and the unbind request belong to UnBindFragment.
    }

    @Override
    protected BaseFragment createFragment(String tag) {
        if (UnBindFragment.CLASS_NAME.equals(tag)) {
            return new UnBindFragment();
        } else if (UnbindSuccessFragment.CLASS_NAME.equals(tag)) {
            return new UnbindSuccessFragment();
        }
        return null;
    }

    @Override
    protected String getLayoutName() {
        return "cw_activity_unbind";
    }

    @Override
    protected String getDefaultFragmentTag() {
        return UnBindFragment.CLASS_NAME;
    }

    @Override
    protected String getContainerName() {
        return "cw_unbind_container";
    }
}
