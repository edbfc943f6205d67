/*
 * An activity implements this so that its fragments can switch screens and report which one is
 * selected.
 */
package com.cw.platform.core.fragment;

/**
 * Contract every activity hosting a BaseFragment must fulfil: besides showing and finding
 * fragments (FragmentSwitcher) it is told which fragment is currently selected.
 */
public interface FragmentHost extends FragmentSwitcher {

    void setSelectedFragment(BaseFragment fragment);

}
