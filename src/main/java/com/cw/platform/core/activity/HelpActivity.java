package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.HelpFragment;

/**
 *  Description: 帮助界面
 */
public class HelpActivity extends BaseFragmentActivity {

    /**
     * Static entry point that takes only a context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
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
        // The layout holds only the fragment container; HelpFragment builds the page.
    }

    @Override
    protected void initData() {
        // The help page loads its own URL, so there is nothing to load here.
    }

    /**
     * Builds the fragment for a given tag. getDefaultFragmentTag supplies the first tag used.
     */
    @Override
    protected BaseFragment createFragment(String tag) {
        if (HelpFragment.TAG_NAME.equals(tag)) {
            return new HelpFragment();
        }
        return null;
    }

    @Override
    protected String getLayoutName() {
        return "cw_activity_help";
    }

    @Override
    protected String getDefaultFragmentTag() {
        return HelpFragment.TAG_NAME;
    }

    @Override
    protected String getContainerName() {
        return "cw_help_container";
    }
}
