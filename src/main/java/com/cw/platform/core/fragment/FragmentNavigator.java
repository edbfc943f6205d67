package com.cw.platform.core.fragment;

/**
 * Marker for activities that switch between fragments. The methods they override all belong to
 * FragmentHost.
 */
public interface FragmentNavigator {
}
