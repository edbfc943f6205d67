package com.cw.platform.core.fragment;

/**
 * Contract every activity hosting a BaseFragment must fulfil: besides showing and finding
 * fragments (FragmentHost2) it is told which fragment is currently selected.
 */
public interface FragmentHost extends FragmentHost2 {

    void setSelectedFragment(BaseFragment fragment);

}
