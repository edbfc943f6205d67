package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cw.platform.common.util.ResUtils;
import com.cw.platform.core.fragment.ForumFragment;
import com.cw.platform.core.fragment.GiftFragment;
import com.cw.platform.core.fragment.HelpFragment;
import com.cw.platform.core.fragment.MessageListFragment;
import com.cw.platform.core.fragment.UserCenterFragment;
import com.cw.platform.core.manager.FloatCoreManager;
import com.cw.platform.core.manager.MessageManager;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.view.NavigationBar;

import java.util.ArrayList;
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

    /**
     * Fragment tag of each tab, indexed by tab id: account, messages, gifts, help (the service
     * tab) and the forum.
     */
    private static final String[] TAB_TAGS = {UserCenterFragment.FRAGMENT_TAG, MessageListFragment.TAG_NAME,
            GiftFragment.TAG_NAME, HelpFragment.TAG_NAME, ForumFragment.TAG_NAME};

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
    static int getSelectedTab(UserCenterActivity activity) {
        return activity.selectedTab;
    }

    private void updateCloseVisible() {
        // The close control is shown only while the network is reported enabled. A call made while
        // it is down hides it again.
        setCloseVisible(AppContextHolder.isNetworkEnabled(this));
    }

    private NavigationBar.TabItem createTab(int tabId, String text, String iconNormal,
                              String iconSelected, String fragmentTag, String fragmentName) {
        // Names are resolved to resource ids here; the bar colours its text grey, yellow when
        // selected. fragmentTag and fragmentName name the page of the tab, looked up by tab id.
        return new NavigationBar.TabItem(tabId, ResUtils.getStringId(this, text), getBgRes(iconNormal),
                getBgRes(iconSelected), ResUtils.getColorId(this, "cw_gray_a6a5aa"), ResUtils.getColorId(this, "cw_yellow"));
    }

    private void openFragment(String name) {
        showFragment(findFragment(name), false, false);
    }

    public static void launch(Context context) {
        launchTab(context, TAB_HOME);
    }

    private List<NavigationBar.TabItem> buildTabs() {
        // Raw List cast: element types are unchecked, so a wrong element fails only when it is
        // later read as a TabItem.
        List<NavigationBar.TabItem> tabs = new ArrayList<NavigationBar.TabItem>();
        tabs.add(createTab(TAB_HOME, "cw_center_account", "cw_center_item_account_unselected",
                "cw_center_item_account_selected", TAB_TAGS[TAB_HOME], UserCenterFragment.class.getName()));
        tabs.add(createTab(TAB_ACCOUNT, "cw_center_message", "cw_center_item_msg_unselected",
                "cw_center_item_msg_selected", TAB_TAGS[TAB_ACCOUNT], MessageListFragment.class.getName()));
        tabs.add(createTab(TAB_GIFT, "cw_center_gift", "cw_center_item_gift_unselected",
                "cw_center_item_gift_selected", TAB_TAGS[TAB_GIFT], GiftFragment.class.getName()));
        tabs.add(createTab(TAB_SERVICE, "cw_center_help", "cw_center_item_help_unselected",
                "cw_center_item_help_selected", TAB_TAGS[TAB_SERVICE], HelpFragment.class.getName()));
        // The forum has a single icon for both states.
        tabs.add(createTab(TAB_TAGS.length - 1, "cw_center_forum", "cw_center_item_forum_unselected",
                "cw_center_item_forum_unselected", TAB_TAGS[TAB_TAGS.length - 1], ForumFragment.class.getName()));
        return tabs;
    }

    private void setupNavigation() {
        navigationBar.setTabs(buildTabs(), 0, this);
        navigationBar.setTabSelected(currentTab);
    }

    /**
     * 进入个人中心
     *
     * @param activity
     * @param tab      指定tab位置
     */
    public static void launchTab(Context activity, int tab) {
        Intent intent = new Intent(activity, UserCenterActivity.class);
        intent.putExtra(EXTRA_ENTRANCE, tab);
        // The float window starts the centre with the application context, a game with its
        // Activity; only the former needs a new task.
        boolean fromFloat = !(activity instanceof Activity);
        intent.putExtra(EXTRA_FROM_FLOAT, fromFloat);
        if (fromFloat) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle intent) {
        // Saved state wins over the launch extras after a recreation.
        Bundle args = intent != null ? intent : getIntent().getExtras();
        if (args == null) {
            args = new Bundle();
        }
        selectedTab = args.getInt(EXTRA_ENTRANCE, TAB_HOME);
        // An unknown tab falls back to the account page.
        if (selectedTab < 0 || selectedTab >= TAB_TAGS.length) {
            selectedTab = TAB_HOME;
        }
        currentTab = selectedTab;
        fromFloat = args.getBoolean(EXTRA_FROM_FLOAT, false);
    }

    @Override
    public void showFragment(BaseFragment fragment, boolean refreshTime, boolean isLocalPage) {
        // A tab whose page cannot be built shows nothing.
        if (fragment != null) {
            super.showFragment(fragment, refreshTime, isLocalPage);
        }
    }

    @Override
    protected void initViews() {
        navigationBar = (NavigationBar) findViewByResName("cw_navigation_bar");
        setupNavigation();
    }

    @Override
    protected void initData() {
        // The unread message count decides the red dot of the message tab.
        MessageManager.getUnreadCount(this, new UserCenterUnreadCallback(this));
    }

    @Override
    public BaseFragment findFragment(String name) {
        return super.findFragment(name);
    }

    @Override
    protected BaseFragment createFragment(String name) {
        if (UserCenterFragment.FRAGMENT_TAG.equals(name)) {
            return new UserCenterFragment();
        } else if (MessageListFragment.TAG_NAME.equals(name)) {
            return new MessageListFragment();
        } else if (GiftFragment.TAG_NAME.equals(name)) {
            return new GiftFragment();
        } else if (HelpFragment.TAG_NAME.equals(name)) {
            return new HelpFragment();
        } else if (ForumFragment.TAG_NAME.equals(name)) {
            return new ForumFragment();
        }
        return null;
    }

    @Override
    protected String getLayoutName() {
        return "cw_activity_center";
    }

    @Override
    protected String getDefaultFragmentTag() {
        return TAB_TAGS[currentTab];
    }

    @Override
    protected String getContainerName() {
        return "cw_center_container";
    }

    @Override
    public void onTabSelected(final int tab) {
        if (tab < 0 || tab >= TAB_TAGS.length) {
            return;
        }
        selectedTab = tab;
        currentTab = tab;
        navigationBar.setTabSelected(tab);
        // Opening the message tab reads the messages, so its red dot goes.
        if (TAB_ACCOUNT == tab) {
            setMessageRedDot(false);
        }
        openFragment(TAB_TAGS[tab]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCloseVisible();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_ENTRANCE, selectedTab);
        outState.putBoolean(EXTRA_FROM_FLOAT, fromFloat);
        super.onSaveInstanceState(outState);
    }

    public void setFloatVisible(boolean visible) {
        FloatCoreManager.getInstance().setFloatVisible(this, visible, 0);
    }

    /**
     * Shows or hides the red dot of the message tab. Each tab view carries its tab id as its tag.
     */
    void setMessageRedDot(boolean visible) {
        View tab = navigationBar.findViewWithTag(TAB_ACCOUNT);
        View redPoint = null == tab ? null : ResUtils.findViewByName(tab, "cw_tab_red_point");
        if (redPoint != null) {
            redPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setCloseVisible(boolean visible) {
        // The close button sits on the account page, inside this activity's views.
        View closeButton = findViewByResName("cw_center_account_close_btn");
        if (closeButton != null) {
            closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

}
