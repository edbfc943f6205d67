/*
 * Static screen that only inflates the query no-record layout and closes the hosting activity on
 * back.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;

public class NoRecordFragment extends BaseFragment {

    public static final String TAG_NAME = "NoRecordFragment";

	@Override
	protected void initData(Bundle savedInstanceState) {
		
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		// The layout holds only static text, so there is nothing to look up.
	}

	@Override
	protected String getLayoutName() {
		return "cw_fragment_query_no_record";
	}

	@Override
	public String getFragmentTag() {
		return TAG_NAME;
	}
	
	@Override
    public void onBackPressed() {
        // Back closes the whole activity instead of returning to another fragment.
        finishActivity();
    }
}
