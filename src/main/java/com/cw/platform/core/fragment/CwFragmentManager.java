package com.cw.platform.core.fragment;

import android.app.Activity;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;

public class CwFragmentManager {
	private static final String TAG = LogUtils
			.makeTag("CwFragmentManager");
	
	private Activity activity;
	/**
	 * Set only by the native showFragment body. No Java code here writes it.
	 */
	private BaseFragment currentFragment;

	public CwFragmentManager(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Puts what into the container identified by where. tag, isAdd and isAddStack reach native
	 * index 1964 unchanged.
	 */
	public void showFragment(BaseFragment what, int where, String tag,
			boolean isAdd, boolean isAddStack) {
		JniLib1561601075.cV(this, what, where, tag, isAdd, isAddStack, 1964);
	}

}
