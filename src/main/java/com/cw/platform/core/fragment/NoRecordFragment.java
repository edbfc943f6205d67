package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Page with no data or view-ready work. It defines only layout, tag, view setup and back handling.
 */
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
		JniLib1561601075.cV(this, rootView, savedInstanceState, 1667);
	}

	@Override
	protected String getLayoutName() {
		return (String) JniLib1561601075.cL(this, 1668);
	}

	@Override
	public String getFragmentTag() {
		return (String) JniLib1561601075.cL(this, 1669);
	}
	
	@Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 1670);
    }
}
