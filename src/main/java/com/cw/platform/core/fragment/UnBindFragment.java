/*
 * Leads the user through unbinding the phone from the account. The phone comes from saved state or
 * from the stored UserData. The get-code button sends a request through AccountApi.queryOrder with
 * an UnBindRequestCallback, which stores linkId and starts a 60-second run of the shared
 * CountdownTimer. The timer's callbacks disable the button, count down on it and then re-enable
 * it. Submit sends the phone, the typed code and linkId through AccountApi.bindPhone with an
 * UnBindVerifyCallback. Back and close both ask for confirmation before leaving.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.manager.AccountApi;
import com.cw.platform.core.support.CountdownTimer;

/**
 * 解绑引导
 *
 */
public class UnBindFragment extends BaseFragment implements TextWatcher, View.OnClickListener, CountdownTimer.Callback {
	
	/**
	 * Returned by getFragmentTag as this fragment's tag.
	 */
	public static final String CLASS_NAME = "UnBindFragment";
	/**
	 * Saved-state keys that initData reads back on recreation.
	 */
	private static final String PHONE_KEY = "phone";
	private static final String CODE_KEY = "code";
	private static final String LINK_ID_KEY = "link_id";
	private ImageView closeButton;
	private TextView titleView;
	private TextView tipView;
	private TextView hintView;
	private Button getCodeButton;
	private TextView countText;
	private EditText codeInput;
	private Button submitButton;
	/**
	 * The bound phone: shown masked, and sent with both the code request and the unbind.
	 */
	private String phone;
	/**
	 * The link id of the last SMS code, set by UnBindRequestCallback.
	 */
	String linkId;

	/**
	 * Static bridges that let the package's callback and listener classes reach this fragment's
	 * private members.
	 */
	static void startCountdown(UnBindFragment fragment) {
		fragment.startCountdown();
	}

	static void stopCountdown(UnBindFragment fragment) {
		fragment.stopCountdown();
	}

	static Button getCodeButton(UnBindFragment fragment) {
		return fragment.getCodeButton;
	}

	/**
	 * CountdownTimer is a singleton, so a started countdown can outlive this fragment instance.
	 */
	private void startCountdown() {
		CountdownTimer.getInstance().start(60, this);
	}

	/**
	 * Points the running timer's callbacks at this instance without restarting the count.
	 */
	private void bindCountdown() {
		CountdownTimer.getInstance().setCallback(this);
	}

	private void stopCountdown() {
		CountdownTimer.getInstance().stop();
	}
	
	@Override
	protected String getLayoutName() {
		return "cw_fragment_unbind";
	}
	
	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		closeButton = findViewInRoot(rootView, "cw_title_bar_left_btn");
		titleView = findViewInRoot(rootView, "cw_title_bar_title_tv");
		hintView = findViewInRoot(rootView, "cw_unbind_account_tv");
		countText = findViewInRoot(rootView, "cw_unbind_phone_tv");
		// countText holds the masked phone, and hintView holds the user name.
		tipView = findViewInRoot(rootView, "cw_unbind_tips_tv");
		codeInput = findViewInRoot(rootView, "cw_unbind_code_et");
		getCodeButton = findViewInRoot(rootView, "cw_unbind_get_code_btn");
		submitButton = findViewInRoot(rootView, "cw_unbind_btn");
		initListeners();
	}
	
	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		UserData user = DataManager.getInstance().getUserData(activity);
		titleView.setText(getString("cw_unbind"));
		hintView.setText(user.getUsername());
		countText.setText(StringUtils.maskString(phone, 4, 4));
		tipView.setText(getString("cw_unbind_secure_tip"));
		if (savedInstanceState != null) {
			// Restores a typed code. setText fires the text watcher, which rechecks the input.
			codeInput.setText(savedInstanceState.getString(CODE_KEY));
		}
		// Submit is enabled only while a code has been typed.
		setButtonEnabled(submitButton, validateInput(false));
		// A countdown still running from before a recreation reports to this instance again.
		bindCountdown();
	}
	
	@Override
	protected void initData(Bundle args) {
		// Without saved state, the phone comes from the stored user, and linkId stays null until a
		// code is requested.
		if (args != null) {
			phone = args.getString(PHONE_KEY);
			linkId = args.getString(LINK_ID_KEY);
		} else {
			phone = DataManager.getInstance().getUserData(activity).getPhone();
		}
	}
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PHONE_KEY, phone);
        // Saves the live code text and the last linkId, so a recreated page can still submit.
        outState.putString(CODE_KEY, getEditText(codeInput));
        outState.putString(LINK_ID_KEY, linkId);
    }
	
	/**
	 * Back opens the same confirmation as the close button.
	 */
	@Override
	public void onBackPressed() {
		close();
	}
	
	private void initListeners() {
		codeInput.addTextChangedListener(this);
		getCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}
	
	@Override
	public void beforeTextChanged(CharSequence cs, int start, int end, int count) {
		// The old tip is cleared before each edit.
		hideTip();
	}

	@Override
	public void onTextChanged(CharSequence cs, int start, int end, int count) {
		// Silent check that only toggles submit.
		setButtonEnabled(submitButton, validateInput(false));
	}

	@Override
	public void afterTextChanged(Editable e) {
	}

	@Override
	public void onClick(View view) {
		// Taps in quick succession are dropped, so only one request is sent per tap.
		if (isFastClick()) {
			return;
		}
		if (view == getCodeButton) {
			requestCode();
		} else if (view == submitButton) {
			submitUnbind();
		} else if (view == closeButton) {
			close();
		}
	}
	
	@Override
	public String getFragmentTag() {
		return CLASS_NAME;
	}
	
	@Override
	public void onTick2(int leftSeconds) {
		// The button shows the seconds left through a format string.
		getCodeButton.setText(getFormattedString("cw_get_code_count_down_text", leftSeconds));
	}

	/**
	 * The button stays disabled for the whole countdown.
	 */
	@Override
	public void onPrepare() {
		getCodeButton.setEnabled(false);
	}

	@Override
	public void onFinish() {
		// The button is usable again once the count ends, and it now reads as a resend.
		getCodeButton.setEnabled(true);
		getCodeButton.setText(getString("cw_get_code_resend"));
	}

	private void close() {
		// Leaving asks first; UnBindDialogListener closes, UnBindSecondDialogListener stays.
		showConfirmDialogFull(getString("cw_unbind_dialog_title"), getString("cw_unbind_dialog_msg"),
				getString("cw_cancel"), new UnBindSecondDialogListener(this),
				getString("cw_unbind_dialog_btn_text"), new UnBindDialogListener(this));
	}
	
	private void requestCode() {
		// The SMS code goes to the bound phone; the countdown starts once it is sent.
		UserData user = DataManager.getInstance().getUserData(activity);
		// Disabled before the request goes out, so it cannot be sent twice;
		// UnBindRequestCallback.onError or the countdown's onFinish enables it again.
		getCodeButton.setEnabled(false);
		AccountApi.queryOrder(activity, user.getUserId(), phone, user.getUsername(), "0", 4,
				new UnBindRequestCallback(this, user));
	}
	
	private void submitUnbind() {
		if (!validateInput(true)) {
			return;
		}
		hideKeyboard();
		showLoadingDefault();
		// linkId is whatever the last code request stored, or the saved value.
		AccountApi.bindPhone(activity, phone, getEditText(codeInput), linkId, new UnBindVerifyCallback(this));
	}
	
	/**
	 * The only check is a non-empty code. Despite its name, the flag shows a tip on the field
	 * rather than a toast.
	 */
	private boolean validateInput(boolean showToast) {
		if (StringUtils.isEmpty(getEditText(codeInput))) {
			if (showToast) {
				showTip(codeInput, getString("cw_input_error_code_empty"));
			}
			return false;
		}
		return true;
	}
	
}
