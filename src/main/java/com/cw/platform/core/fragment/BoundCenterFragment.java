/*
 * Shows the account and masked phone of a user who already has a phone bound, and leads on to
 * unbinding. The title icon and the back key close the activity. The unbind button first shows a
 * confirm dialog; its cancel button just dismisses it, and its confirm button moves on to
 * UnbindActivity.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.data.DataManager;

/**
 * 绑定手机已经绑定
 * 
 */
public class BoundCenterFragment extends BaseFragment implements View.OnClickListener{

	public static final String TAG = "BoundCenterFragment";

	private ImageView titleIcon;
	private TextView titleText;
	private TextView backButton;
	private TextView statusText,accountText;
	@Override
	protected void initData(Bundle savedInstanceState) {
	}
	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		titleIcon = findViewInRoot(rootView, "cw_title_bar_left_btn");
		titleText = findViewInRoot(rootView, "cw_title_bar_title_tv");
		backButton = findViewInRoot(rootView, "cw_bound_center_unbind_btn");
		statusText = findViewInRoot(rootView, "cw_bound_center_phone_tv");
		accountText = findViewInRoot(rootView, "cw_bound_center_account_tv");
		titleText.setText(getString("cw_bind_title"));
		titleIcon.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	protected String getLayoutName() {
		return "cw_fragment_bound_center";
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		showBindInfo();
	}
	private void showBindInfo(){
		UserData user = DataManager.getInstance().getUserData(activity);
		// Without a logged-in user, the account and phone views are left unchanged.
		if (user != null) {
			accountText.setText(user.getUsername());
			// The middle four digits of the phone are masked.
			statusText.setText(StringUtils.maskString(user.getPhone(), 4, 4));
		}
	}
	@Override
	public String getFragmentTag() {
		return TAG;
	}

	@Override
	public void onBackPressed() {
		finishActivity();
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are ignored.
		if (isFastClick()) {
			return;
		}
		if (v == titleIcon) {
			finishActivity();
		} else if (v == backButton) {
			// Unbinding is confirmed first: the right button leads to the unbind screen.
			showConfirmDialogFull(getString("cw_unbind_dialog_title"), getString("cw_unbind_explain"),
					getString("cw_cancel"), new BoundCenterSecondDialogListener(this),
					getString("cw_unbind_dialog_btn_text"), new BoundCenterFirstDialogListener(this));
		}
	}
}
