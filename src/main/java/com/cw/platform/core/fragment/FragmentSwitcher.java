/*
 * Lets fragments show another screen, pushed or animated, and find a screen by its name.
 */
package com.cw.platform.core.fragment;

/**
 * Contract for hosts that swap BaseFragment screens and find them again by name.
 */
public interface FragmentSwitcher {

	 void showFragment(BaseFragment target, boolean isPush, boolean isAnim);

	 BaseFragment findFragment(String fragmentName);

}
