package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;

/**
 * 绑定手机已经绑定
 * 
 */
public class BoundCenterFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * Tag for the screen showing an already bound phone.
	 */
	public static final String TAG = "BoundCenterFragment";

	private ImageView titleIcon;
	private TextView titleText;
	private TextView backButton;
	private TextView statusText,accountText;
	/**
	 * No state is restored. Everything is set up from the views.
	 */
	@Override
	protected void initData(Bundle savedInstanceState) {
	}
	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		JniLib1561601075.cV(this, rootView, savedInstanceState, 1436);
	}

	@Override
	protected String getLayoutName() {
		return (String) JniLib1561601075.cL(this, 1437);
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		JniLib1561601075.cV(this, savedInstanceState, 1438);
	}
	/**
	 * Fills the status and account texts.
	 */
	private void showBindInfo(){
		JniLib1561601075.cV(this, 1442);
	}
	@Override
	public String getFragmentTag() {
		return (String) JniLib1561601075.cL(this, 1439);
	}

	@Override
	public void onBackPressed() {
		JniLib1561601075.cV(this, 1440);
	}

	@Override
	public void onClick(View v) {
		JniLib1561601075.cV(this, v, 1441);
	}
}
