package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.BindCenterFragment;
import com.cw.platform.core.fragment.BoundCenterFragment;

/**
 * Fragment host whose default fragment tag comes from readFragmentTag. readArguments is left empty
 * because this screen reads no arguments there.
 */
public class BindCenterActivity extends BaseFragmentActivity {

    @Override
    protected void readArguments(Bundle savedInstanceState) {

    }

    @Override
    protected String getDefaultFragmentTag() {
        // If readFragmentTag returns an empty tag, findFragment returns null and restoreFragment
        // shows nothing.
        return readFragmentTag();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BindCenterActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private String readFragmentTag() {
        // A user with a bound phone sees the bound page, any other user the bind page.
        return DataManager.getInstance().getUserData(this).hasBinding()
                ? BoundCenterFragment.TAG : BindCenterFragment.TAG;
    }

    @Override
    protected void initViews() {
        // The bind and bound pages hold all the views; this layout only has their container.
    }

    @Override
    protected void initData() {
        // The fragments load their own data.
    }

    @Override
    protected BaseFragment createFragment(String fragmentTag) {
        if (BindCenterFragment.TAG.equals(fragmentTag)) {
            return new BindCenterFragment();
        } else if (BoundCenterFragment.TAG.equals(fragmentTag)) {
            return new BoundCenterFragment();
        }
        return null;
    }

    @Override
    protected String getLayoutName() {
        return "cw_activity_bind_center";
    }

    @Override
    protected String getContainerName() {
        return "cw_bind_center_container";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The binding may have changed on another screen (bind, unbind), so the page that fits
        // the current state is shown again.
        String tag = readFragmentTag();
        if (currentFragment != null && !tag.equals(currentFragment.getFragmentTag())) {
            showFragment(findFragment(tag), false, false);
        }
    }
}
