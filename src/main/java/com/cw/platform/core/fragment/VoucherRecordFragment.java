package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cw.platform.core.activity.QueryVoucherActivity;
import com.cw.platform.core.adapter.VoucherAdapter;

public class VoucherRecordFragment extends BaseFragment {
	public static final String FRAGMENT_TAG = "VoucherRecordFragment";
	
	/**
	 * Assigned in initViews.
	 */
	private ListView voucherList;

	
	/**
	 * Does nothing. Saved state is handled by onViewReady and initViews.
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
		super.onHiddenChanged(hidden);
		if (!hidden) {
			showRecords();
		}
	}

	@Override
	protected String getLayoutName() {
		return "cw_fragment_query_voucher";
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		showRecords();
	}


	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		voucherList = findViewInRoot(view, "cw_query_voucher_lv");
	}

	@Override
	public String getFragmentTag() {
		return FRAGMENT_TAG;
	}


	@Override
	public void onBackPressed() {
		finishActivity();
	}

	/**
	 * Fills the list with the used and expired vouchers the host activity loaded.
	 */
	private void showRecords() {
		voucherList.setAdapter(new VoucherAdapter(activity, ((QueryVoucherActivity) activity).getVoucherRecords()));
	}
}
