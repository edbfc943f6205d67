/*
 * Hosts swappable fragments in an activity whose layout and container are named by subclasses.
 * onCreate runs a fixed chain of subclass hooks. restoreFragment then shows either the fragment
 * whose tag was saved before recreation or the default tag's fragment. findFragment resolves a tag
 * through a per-activity cache, then the platform fragment manager, then the subclass factory.
 * showFragment hands the result to a CwFragmentManager for the container. A stateSaved flag blocks
 * fragment switches from onSaveInstanceState until the next onResume.
 */
package com.cw.platform.core.activity;

import android.os.Bundle;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.CwFragmentManager;
import com.cw.platform.core.fragment.FragmentHost;
import com.cw.platform.core.fragment.FragmentNavigator;

import java.util.LinkedHashMap;

/**
 * 包含Fragment的Activity
 */
public abstract class BaseFragmentActivity extends BaseActivity implements FragmentHost, FragmentNavigator {

    private final static String TAG = LogUtils.makeTag("BaseFragmentActivity");

    /**
     * Bundle key under which onSaveInstanceState stores the shown fragment's tag and
     * restoreFragment reads it back.
     */
    private static final String CURRENT_FRAGMENT_KEY = "current_fragment";

    protected BaseFragment currentFragment;

    /**
     * Tag-to-fragment map filled lazily by findFragment. A tag can map to null when createFragment
     * knows no such tag, and such a tag is looked up again on every later call.
     */
    protected LinkedHashMap<String, BaseFragment> fragmentCache;

    /**
     * Created in restoreFragment, so it stays null until onCreate reaches that step.
     */
    protected CwFragmentManager fragmentSwitcher;
    
    /**
     * True between onSaveInstanceState and the next onResume; while it is set, showFragment does
     * nothing.
     */
    private boolean stateSaved;

    
    /**
     * 读取参数
     */
    protected abstract void readArguments(Bundle savedInstanceState);

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId(getLayoutName()));
        // The order matters: arguments are read before views are built, and the container exists
        // before restoreFragment shows a fragment into it. initData runs only once the first
        // fragment is chosen.
        readArguments(savedInstanceState);
        initViews();
        restoreFragment(savedInstanceState);
        initData();
    }

    /**
     * 返回布局文件名
     * @return 布局文件名
     */
    protected abstract String getLayoutName();

    /**
     * 返回默认Fragment标识,用以创建Fragment
     * @return Fragment标识
     */
    protected abstract String getDefaultFragmentTag();

    /**
     * 还原Fragment
     */
    protected void restoreFragment(Bundle savedInstanceState) {
        BaseFragment target;
        fragmentSwitcher = new CwFragmentManager(this);
        if (savedInstanceState != null) {
            //屏幕旋转等情况下会走这里
            currentFragment = (BaseFragment) getFragmentManager().findFragmentByTag(savedInstanceState.getString(CURRENT_FRAGMENT_KEY));
            // A saved tag that no longer resolves, like the fresh-launch case below, falls back to
            // the default tag.
            if (currentFragment == null) {
                //fragment已被回收时处理
                target = findFragment(getDefaultFragmentTag());
            } else {
                target = currentFragment;
            }
        } else {
            target = findFragment(getDefaultFragmentTag());
        }
        if (target != null) {
            // Nothing is shown when findFragment returns null, for example for an empty default
            // tag. The first fragment is shown with animation and without adding to the cache.
            showFragment(target, false, true);
        }
    }

    /**
     * 获取将要显示的fragment
     * @param fragmentTag fragment的tag
     * @return fragment
     */
    @Override
    public BaseFragment findFragment(String fragmentTag) {
        if (fragmentCache == null) {
            fragmentCache = new LinkedHashMap<String, BaseFragment>();
        }
        // The cache is created even when the tag is empty, and that case returns null.
        if (StringUtils.isEmpty(fragmentTag)) {
            return null;
        }
        BaseFragment fragment = fragmentCache.get(fragmentTag);
        if (fragment == null) {
            fragment = (BaseFragment) getFragmentManager().findFragmentByTag(fragmentTag);
            // A fragment the platform manager already holds, for example after recreation, is
            // reused before a new one is built. For a tag "x", the first call finds or creates it,
            // and later calls return that same instance from the cache.
            fragmentCache.put(fragmentTag, fragment != null ? fragment : createFragment(fragmentTag));
    		LogUtils.debug(TAG, "getFragment: " + fragmentCache);
        }
        return fragmentCache.get(fragmentTag);
    }

    /**
     * 创建fragment
     * @param fragmentTag fragment的tag
     * @return fragment
     */
    protected abstract BaseFragment createFragment(String fragmentTag);

    @Override
    public void setSelectedFragment(BaseFragment fragment) {
        currentFragment = fragment;
    }

    /**
     * 显示fragment
     */
    @Override
    public void showFragment(BaseFragment fragment, boolean addCache, boolean isAnim) {
    	// Switches are dropped, not queued, while state is saved, and nothing replays them after
    	// onResume.
    	if (!stateSaved) {
	        int containerId = getIdRes(getContainerName());
	        fragmentSwitcher.showFragment(fragment, containerId, fragment.getFragmentTag(), addCache, isAnim);
    	}
    }

    /**
     * 返回fragment的容器名
     * @return 容器名
     */
    protected abstract String getContainerName();

    @Override
    public void onBackPressed() {
        // With no fragment shown yet (restoreFragment or setSelectedFragment sets it), back leaves
        // the screen.
        if (currentFragment != null && currentFragment.isBackHandled()) {
            currentFragment.onBackPressed();
        } else {
            finishBackPressed();
        }
    }

    /**
     * Runs the default back behaviour, so subclasses and fragments can leave the screen without
     * the fragment check in onBackPressed.
     */
    protected void finishBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // With no current fragment no tag is saved, so restoreFragment falls back to the default
        // tag.
        if (currentFragment != null) {
            outState.putString(CURRENT_FRAGMENT_KEY, currentFragment.getFragmentTag());
        }
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	stateSaved = false;
    }
}
