/*
 * Hosts ForumFragment in the cw_forum_container view. The page takes no arguments and saves no
 * state.
 */
package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.ForumFragment;

/**
 *  Description: 论坛页面
 */
public class ForumActivity extends BaseFragmentActivity {

    public static void launch(Context context) {

        Intent intent = new Intent(context, ForumActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle args) { }

    @Override
    protected void initViews() {

        // The forum fragment holds all the views.
    }

    @Override
    protected void initData() {

        // The fragment loads the forum page itself.
    }

    @Override
    protected BaseFragment createFragment(String tag) {
        // Only the forum tag yields a fragment. Any other tag gets null.
        if (ForumFragment.TAG_NAME.equals(tag)) {
            return new ForumFragment();
        }
        return null;
    }

    @Override
    protected String getLayoutName() {

        return "cw_activity_forum";
    }

    @Override
    protected String getDefaultFragmentTag() {

        return ForumFragment.TAG_NAME;
    }

    @Override
    protected String getContainerName() {

        return "cw_forum_container";
    }
}
