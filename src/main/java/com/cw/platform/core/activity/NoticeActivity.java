package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.MessageFragment;
import com.cw.platform.core.fragment.NoticeFragment;
import com.cw.platform.core.fragment.PreDownloadNoticeFragment;

/**
 *  Description: 公告页
 */
public class NoticeActivity extends BaseFragmentActivity {

    /**
     * Private key, so only this class reads the type from the Bundle. KEY_URL below is public.
     */
    private static final String KEY_TYPE = "type";
    /**
     * Values for the type argument of start: 0, 1 and 2.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;

    public static final String KEY_URL = "url";

    public static void start(Context context, int type, String url) {
        Intent intent = new Intent(context, NoticeActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_URL, url);
        // A context that is not an Activity has no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private int mType;
    private String url;
    private String fragmentTag;

    @Override
    protected void readArguments(Bundle args) {
        // Saved state wins over the launch extras after a recreation.
        if (args != null) {
            mType = args.getInt(KEY_TYPE, TYPE_FIRST);
            url = args.getString(KEY_URL);
        } else {
            mType = getIntent().getIntExtra(KEY_TYPE, TYPE_FIRST);
            url = getIntent().getStringExtra(KEY_URL);
        }
        // The type picks the page: 0 the normal notice, 1 the pre-download notice, 2 a message.
        switch (mType) {
            case TYPE_SECOND:
                fragmentTag = PreDownloadNoticeFragment.CLASS_NAME;
                break;
            case TYPE_THIRD:
                fragmentTag = MessageFragment.TAG_NAME;
                break;
            case TYPE_FIRST:
            default:
                fragmentTag = NoticeFragment.screenName;
        }
    }

    @Override
    protected void initViews() {
        // The layout holds only the fragment container; the page is the fragment's.
    }

    @Override
    protected void initData() {
        // The notice page loads the URL it is given as an argument.
    }

    @Override
    protected BaseFragment createFragment(String tag) {
        BaseFragment fragment;
        if (NoticeFragment.screenName.equals(tag)) {
            fragment = new NoticeFragment();
        } else if (PreDownloadNoticeFragment.CLASS_NAME.equals(tag)) {
            fragment = new PreDownloadNoticeFragment();
        } else if (MessageFragment.TAG_NAME.equals(tag)) {
            fragment = new MessageFragment();
        } else {
            return null;
        }
        // Each notice page reads the URL under KEY_URL from its arguments.
        Bundle arguments = new Bundle();
        arguments.putString(KEY_URL, url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected String getLayoutName() {
        return "cw_activity_notice";
    }

    @Override
    protected String getDefaultFragmentTag() {
        // Returns the field directly, so it is null until fragmentTag has been assigned. The
        // default fragment depends entirely on that assignment.
        return fragmentTag;
    }

    @Override
    protected String getContainerName() {
        return "cw_notice_container";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_TYPE, mType);
        outState.putString(KEY_URL, url);
        super.onSaveInstanceState(outState);
    }
}
