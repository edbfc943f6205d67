/*
 * Lets the logged-in user bind a phone number: the user first requests a code for the typed
 * number, then submits the number and code together. The static helpers give the package's
 * callback classes access to private state and steps. Requesting a code starts the shared
 * CountdownTimer, whose callbacks drive the code button's text and enabled state; the timer is
 * re-attached in onViewReady and stopped on bind success or cancel. Typed text survives recreation
 * through onSaveInstanceState and initData.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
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

public class BindCenterFragment extends BaseFragment implements View.OnClickListener, CountdownTimer.Callback{

	public static final String TAG = "BindCenterFragment";
	private static final String PHONE_KEY = "phone";
	private static final String CODE_KEY = "code";

	private String phoneNumber;
	private String verifyCode;

	private ImageView titleIcon;
	private TextView titleText;
	private TextView backButton;
	private EditText phoneInput, codeInput;
	private Button nextButton, submitButton;

	/**
	 * These package-level bridges let classes such as BindCenterBindCallback reach this fragment's
	 * private members.
	 */
	static void onNextClick(BindCenterFragment fragment) {
		fragment.onNextClick();
	}

	static void onBindClick(BindCenterFragment fragment) {
		fragment.onBindClick();
	}

	static String getPhoneNumber(BindCenterFragment fragment) {
		return fragment.phoneNumber;
	}

	static void startCountdown(BindCenterFragment fragment) {
		fragment.startCountdown();
	}

	static void cancelCountdown(BindCenterFragment fragment) {
		fragment.cancelCountdown();
	}

	static Button getSubmitButton(BindCenterFragment fragment) {
		return fragment.submitButton;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			phoneNumber = savedInstanceState.getString(PHONE_KEY);
			verifyCode = savedInstanceState.getString(CODE_KEY);
		}
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		titleIcon = findViewInRoot(rootView, "cw_title_bar_left_btn");
		titleText = findViewInRoot(rootView, "cw_title_bar_title_tv");
		backButton = findViewInRoot(rootView, "cw_bind_center_account_tv");
		phoneInput = findViewInRoot(rootView, "cw_bind_center_phone_et");
		codeInput = findViewInRoot(rootView, "cw_bind_center_code_et");
		nextButton = findViewInRoot(rootView, "cw_bind_center_get_code_btn");
		submitButton = findViewInRoot(rootView, "cw_bind_center_bind_btn");
		titleText.setText(getString("cw_bind_title"));
		UserData user = DataManager.getInstance().getUserData(activity);
		if (user != null) {
			backButton.setText(user.getUsername());
		}
		// The saved text is restored before the watchers are attached, so restoring it does not
		// trigger them.
		phoneInput.setText(phoneNumber);
		codeInput.setText(verifyCode);
		phoneInput.addTextChangedListener(new BindCenterPhoneWatcher(this));
		codeInput.addTextChangedListener(new BindCenterCodeWatcher(this));
		titleIcon.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	protected String getLayoutName() {
		return "cw_fragment_bind_center";
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		// A countdown still running from before reports to this fragment again.
		registerCallback();
		refreshButtons();
	}

	@Override
	public String getFragmentTag() {
		return TAG;
	}

	@Override
	public void onBackPressed() {
		onCancelClick();
	}

	@Override
	public void onTick2(int timeLeft) {
		nextButton.setText(getString("cw_get_code") + "(" + timeLeft + ")");
	}

	@Override
	public void onPrepare() {
		nextButton.setEnabled(false);
		setButtonEnabled(nextButton, false);
	}

	@Override
	public void onFinish() {
		nextButton.setEnabled(true);
		setButtonEnabled(nextButton, true);
		nextButton.setText(getString("cw_get_code_resend"));
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are dropped before any action runs.
		if (isFastClick()) {
			return;
		}
		if (v == titleIcon) {
			onCancelClick();
		} else if (v == nextButton) {
			onNextClick();
		} else if (v == submitButton) {
			onBindClick();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the fields' current text rather than phoneNumber and verifyCode, which only update
		// on a click.
		outState.putString(PHONE_KEY, getEditText(phoneInput));
		outState.putString(CODE_KEY, getEditText(codeInput));
		super.onSaveInstanceState(outState);
	}

	private void startCountdown() {
		CountdownTimer countdownTimer = CountdownTimer.getInstance();
		// Counts from 60 and reports to this fragment through the CountdownTimer.Callback methods.
		countdownTimer.start(60, this);
	}

	private void registerCallback() {
		// Points the timer's callback at this instance, so the ticks reach the current views.
		CountdownTimer.getInstance().setCallback(this);
	}

	private void cancelCountdown() {
		CountdownTimer countdownTimer = CountdownTimer.getInstance();
		countdownTimer.stop();
	}

	/**
	 * 校验
	 * 
	 * @param isPhoneChange
	 * @param isCodeChange
	 * @return 是否正确
	 */
	private boolean validateInput(boolean isPhoneChange, boolean isCodeChange) {
		// isPhoneChange checks the phone field, isCodeChange the code field; the first failure
		// shows its tip.
		String phone = getEditText(phoneInput);
		// Example: "13800138000" passes, while a ten-digit number or one containing a letter shows
		// the format tip.
		if (isPhoneChange) {
			if (StringUtils.isEmpty(phone)) {
				showTip(phoneInput, getString("cw_input_error_phone_empty"));
				return false;
			}
			if (phone.length() != 11 || !StringUtils.isNumeric(phone)) {
				showTip(phoneInput, getString("cw_input_error_phone_format_wrong"));
				return false;
			}
		}
		if (isCodeChange && StringUtils.isEmpty(getEditText(codeInput))) {
			showTip(codeInput, getString("cw_input_error_code_empty"));
			return false;
		}
		return true;
	}

	private void onNextClick() {
		// Sends the SMS code for binding (purpose 3) to the phone typed in.
		hideKeyboard();
		// Only the phone is checked here, because no code exists yet.
		if (!validateInput(true, false)) {
			return;
		}
		phoneNumber = getEditText(phoneInput);
		UserData user = DataManager.getInstance().getUserData(activity);
		showLoadingDefault();
		// With no logged-in user, the request still goes out with id 0 and a null name.
		AccountApi.queryOrder(activity, user == null ? 0L : user.getUserId(), phoneNumber,
				user == null ? null : user.getUsername(), "0", 3, new BindCenterSendCodeCallback(this));
	}

	private void onBindClick() {
		hideKeyboard();
		// Both fields must pass before the bind request is sent.
		if (!validateInput(true, true)) {
			return;
		}
		phoneNumber = getEditText(phoneInput);
		verifyCode = getEditText(codeInput);
		showLoadingDefault();
		// 100019; the answer comes on the main thread.
		AccountApi.register(activity, phoneNumber, verifyCode, new BindCenterBindCallback(this));
	}

	private void onCancelClick() {
		// Leaves without binding.
		cancelCountdown();
		// The timer is stopped first, so it does not keep reporting after the page closes.
		finishActivity();
	}

	/**
	 * The bind button is highlighted once both fields hold text.
	 */
	void refreshButtons() {
		setButtonEnabled(submitButton, !StringUtils.isEmpty(getEditText(phoneInput))
				&& !StringUtils.isEmpty(getEditText(codeInput)));
	}

	private void onConfirmClick() {
		onBindClick();
	}
}
