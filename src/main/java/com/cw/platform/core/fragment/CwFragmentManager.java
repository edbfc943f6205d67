package com.cw.platform.core.fragment;

import android.app.Activity;
import android.app.FragmentTransaction;

import com.cw.platform.common.util.LogUtils;

public class CwFragmentManager {
	private static final String TAG = LogUtils
			.makeTag("CwFragmentManager");
	
	private Activity activity;
	/**
	 * Set only by showFragment: the fragment last shown in the container.
	 */
	private BaseFragment currentFragment;

	public CwFragmentManager(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Puts what into the container identified by where and hides the fragment shown before. A
	 * fragment already added is shown again; otherwise it is added under tag when isAdd is set,
	 * or replaces the container's content. isAddStack puts the transaction on the back stack.
	 */
	public void showFragment(BaseFragment what, int where, String tag,
			boolean isAdd, boolean isAddStack) {
		FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
		if (currentFragment != null && currentFragment != what) {
			transaction.hide(currentFragment);
		}
		if (what.isAdded()) {
			transaction.show(what);
		} else if (isAdd) {
			transaction.add(where, what, tag);
		} else {
			transaction.replace(where, what, tag);
		}
		if (isAddStack) {
			transaction.addToBackStack(tag);
		}
		transaction.commit();
		currentFragment = what;
	}

}
