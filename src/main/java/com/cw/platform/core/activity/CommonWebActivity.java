/*
 * Hosts one web page in a fragment. start puts the title, URL and show-exit flag in the intent,
 * and readArguments copies them into fields. createFragment hands them to CommonWebFragment as
 * arguments. The fragment then takes its title from them, hides the right button unless the flag
 * is set and loads the URL. onSaveInstanceState keeps the three values, so a recreated activity
 * rebuilds the same fragment.
 */
package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cw.platform.core.fragment.BaseCommonWebFragment;
import com.cw.platform.core.fragment.BaseFragment;

/**
 *  Description: 通用网页页，带标题
 */
public class CommonWebActivity extends BaseFragmentActivity {

    /**
     * These keys name the intent extras, the saved state and the fragment arguments alike.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public static final String KEY_SHOW_EXIT = "show_exit";

    public static void start(Context context, String title, String url, boolean showExit) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_SHOW_EXIT, showExit);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as start, but without the showExit argument: the close button is shown.
     */
    public static void open(Context context, String title, String url) {

        start(context, title, url, true);
    }

    protected String title;
    protected String url;
    protected boolean showExit;

    /**
     * If both the saved state and the intent extras are null, source is null and this throws. The
     * page must be opened through start or open.
     */
    @Override
    protected void readArguments(Bundle args) {

        // After recreation the values come from the saved state, otherwise from the launch intent.
        Bundle source = args != null ? args : getIntent().getExtras();
        title = source.getString(KEY_TITLE);
        url = source.getString(KEY_URL);
        // A missing flag reads as false, which hides the close button.
        showExit = source.getBoolean(KEY_SHOW_EXIT);
    }

    @Override
    protected void initViews() {

        // The web page fragment holds all the views.
    }

    @Override
    protected void initData() {

        // The fragment loads the page itself.
    }

    @Override
    protected BaseFragment createFragment(String tag) {
        // Only the default tag yields a fragment. Any other tag gets null.
        if (CommonWebFragment.TAG_NAME.equals(tag)) {
            CommonWebFragment fragment = new CommonWebFragment();
            Bundle args = new Bundle();
            args.putString(KEY_TITLE, title);
            args.putString(KEY_URL, url);
            args.putBoolean(KEY_SHOW_EXIT, showExit);
            fragment.setArguments(args);
            return fragment;
        }
        return null;
    }

    @Override
    protected String getLayoutName() {

        return "cw_activity_common_web";
    }

    @Override
    protected String getDefaultFragmentTag() {

        return CommonWebFragment.TAG_NAME;
    }

    @Override
    protected String getContainerName() {

        return "cw_common_web_container";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        outState.putString(KEY_TITLE, title);
        outState.putString(KEY_URL, url);
        outState.putBoolean(KEY_SHOW_EXIT, showExit);
        super.onSaveInstanceState(outState);
    }

    /**
     * The page shown by this activity: the title and URL it was started with, and the close
     * button only when show_exit is set.
     */
    public static class CommonWebFragment extends BaseCommonWebFragment {
        public static final String TAG_NAME = "CommonWebFragment";

        @Override
        protected String getTitle() {
            return getArguments().getString(KEY_TITLE);
        }

        @Override
        protected void setupWebView() {
            // The right button stays visible only when the flag is true.
            if (!getArguments().getBoolean(KEY_SHOW_EXIT)) {
                setViewGone(rightButton, true);
            }
            webClient.loadUrl(getArguments().getString(KEY_URL));
        }

        @Override
        public String getFragmentTag() {
            return TAG_NAME;
        }
    }
}
