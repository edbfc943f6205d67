package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.bangcle.andJni.JniLib1561601075;

public class VoucherRecordFragment extends BaseFragment {
	public static final String FRAGMENT_TAG = "VoucherRecordFragment";
	
	/**
	 * Assigned only by the native bodies. No Java code here writes it.
	 */
	private ListView voucherList;

	
	/**
	 * Does nothing. Saved state is handled by restoreData and initView.
	 */
	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	/**
	 * Called when the fragment is shown or hidden without being recreated. hidden is true when it
	 * leaves view.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		JniLib1561601075.cV(this, hidden, 1963);
	}

	@Override
	protected String getTitle() {
		return (String) JniLib1561601075.cL(this, 1959);
	}

	@Override
	protected void restoreData(Bundle savedInstanceState) {
		JniLib1561601075.cV(this, savedInstanceState, 1960);
	}


	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		JniLib1561601075.cV(this, view, savedInstanceState, 1958);
	}

	@Override
	public String getFragmentTag() {
		return (String) JniLib1561601075.cL(this, 1961);
	}


	@Override
	public void refresh() {
		JniLib1561601075.cV(this, 1962);
	}
}
