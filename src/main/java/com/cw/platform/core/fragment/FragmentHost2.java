package com.cw.platform.core.fragment;

/**
 * Contract for hosts that swap BaseFragment screens and find them again by name.
 */
public interface FragmentHost2 {

	 void showFragment(BaseFragment target, boolean isPush, boolean isAnim);

	 BaseFragment findFragment(String fragmentName);

}
