package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.support.AppHelper;
import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.view.NavigationBar;

import java.util.List;

/**
 * 个人中心入口Activity
 */
public class UserCenterActivity extends BaseFragmentActivity implements
        NavigationBar.TabSelectListener {

    /**
     * Tab positions, contiguous from 0 to 3. launchTab takes a tab position as its argument.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_ACCOUNT = 1;
    public static final int TAB_GIFT = 2;
    public static final int TAB_SERVICE = 3;

    private static final String EXTRA_ENTRANCE = "entrance";
    private static final String EXTRA_FROM_FLOAT = "from_float";

    /**
     * Entrance codes 0 to 2. Each must stay distinct.
     */
    public static final int ENTRANCE_NORMAL = 0;
    public static final int ENTRANCE_FLOAT = 1;
    public static final int ENTRANCE_OTHER = 2;

    private  NavigationBar navigationBar;
    /**
     * currentTab and selectedTab are separate fields. The callback bridge exposes only
     * selectedTab.
     */
    private int currentTab;

    private int selectedTab;

    /**
     * Starts false until the arguments are read.
     */
    private boolean fromFloat = false;

    // Accessor used by the callback class
    static int access$2900(UserCenterActivity activity) {
        return activity.selectedTab;
    }

    private void updateCloseVisible() {
        // The close control is shown only while the network is reported enabled. A call made while
        // it is down hides it again.
        setCloseVisible(AppHelper.isNetworkEnabled(this));
    }

    private NavigationBar.TabItem createTab(int tabId, String text, String iconNormal,
                              String iconSelected, String fragmentTag, String fragmentName) {
        // The returned object is cast to TabItem. Any other type throws ClassCastException here.
        return (NavigationBar.TabItem) JniLib1561601075.cL(this, tabId, text, iconNormal, iconSelected, fragmentTag,
                fragmentName, 774);
    }

    private void openFragment(String name) {
        JniLib1561601075.cV(this, name, 775);
    }

    public static void launch(Context context) {
        JniLib1561601075.cV(context, 776);
    }

    private List<NavigationBar.TabItem> buildTabs() {
        // Raw List cast: element types are unchecked, so a wrong element fails only when it is
        // later read as a TabItem.
        return (List) JniLib1561601075.cL(this, 777);
    }

    private void setupNavigation() {
        JniLib1561601075.cV(this, 778);
    }

    /**
     * 进入个人中心
     *
     * @param activity
     * @param tab      指定tab位置
     */
    public static void launchTab(Context activity, int tab) {
        JniLib1561601075.cV(activity, tab, 779);
    }

    @Override
    protected void readArguments(Bundle intent) {
        JniLib1561601075.cV(this, intent, 760);
    }

    @Override
    public void showFragment(BaseFragment fragment, boolean refreshTime, boolean isLocalPage) {
        JniLib1561601075.cV(this, fragment, refreshTime, isLocalPage, 761);
    }

    @Override
    protected void initViews() {
        JniLib1561601075.cV(this, 762);
    }

    @Override
    protected void initData() {
        JniLib1561601075.cV(this, 763);
    }

    @Override
    public BaseFragment findFragment(String name) {
        return (BaseFragment) JniLib1561601075.cL(this, name, 764);
    }

    @Override
    protected BaseFragment createFragment(String name) {
        return (BaseFragment) JniLib1561601075.cL(this, name, 765);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 766);
    }

    @Override
    protected String getDefaultFragmentTag() {
        return (String) JniLib1561601075.cL(this, 767);
    }

    @Override
    protected String getContainerName() {
        return (String) JniLib1561601075.cL(this, 768);
    }

    @Override
    public void onTabSelected(final int tab) {
        JniLib1561601075.cV(this, tab, 769);
    }

    @Override
    protected void onResume() {
        JniLib1561601075.cV(this, 770);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 771);
    }

    public void setFloatVisible(boolean visible) {
        JniLib1561601075.cV(this, visible, 772);
    }

    public void setCloseVisible(boolean visible) {
        JniLib1561601075.cV(this, visible, 773);
    }

}
