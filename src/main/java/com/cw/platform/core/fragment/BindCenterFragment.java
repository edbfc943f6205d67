package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.support.CountdownTimer;

/**
 * Phone-number and verification-code form. It receives CountdownTimer ticks for the code-resend
 * countdown.
 */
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
	 * These static bridges let the package-level watcher and callback classes reach this
	 * fragment's private members and methods.
	 */
	static void access$2900(BindCenterFragment x0) {
		x0.onNextClick();
	}

	static void access$3000(BindCenterFragment x0) {
		x0.onBindClick();
	}

	static String access$3100(BindCenterFragment x0) {
		return x0.phoneNumber;
	}

	static void access$3200(BindCenterFragment x0) {
		x0.startCountdown();
	}

	static void access$3300(BindCenterFragment x0) {
		x0.cancelCountdown();
	}

	static Button access$3400(BindCenterFragment x0) {
		return x0.submitButton;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		JniLib1561601075.cV(this, savedInstanceState, 1418);
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		JniLib1561601075.cV(this, rootView, savedInstanceState, 1419);
	}

	@Override
	protected String getLayoutName() {
		return (String) JniLib1561601075.cL(this, 1420);
	}

	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		JniLib1561601075.cV(this, savedInstanceState, 1421);
	}

	@Override
	public String getFragmentTag() {
		return (String) JniLib1561601075.cL(this, 1422);
	}

	@Override
	public void onBackPressed() {
		JniLib1561601075.cV(this, 1423);
	}

	@Override
	public void onTick2(int timeLeft) {
		JniLib1561601075.cV(this, timeLeft, 1424);
	}

	@Override
	public void onPrepare() {
		JniLib1561601075.cV(this, 1427);
	}

	@Override
	public void onFinish() {
		JniLib1561601075.cV(this, 1426);
	}

	@Override
	public void onClick(View v) {
		JniLib1561601075.cV(this, v, 1425);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		JniLib1561601075.cV(this, outState, 1428);
	}

	private void startCountdown() {
		// The timer is a shared singleton. start makes this fragment the receiver of its ticks for
		// 60 units.
		CountdownTimer countdownTimer = CountdownTimer.getInstance();
		countdownTimer.start(60, this);
	}

	private void registerCallback() {
		// This points the shared timer's callbacks at this instance, which matters when a newer
		// fragment replaces the one the timer held.
		CountdownTimer.getInstance().setCallback(this);
	}

	private void cancelCountdown() {
		CountdownTimer countdownTimer = CountdownTimer.getInstance();
		// This stops the shared singleton, so the countdown ends for whichever fragment is
		// registered with it.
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
		return JniLib1561601075.cZ(this, isPhoneChange, isCodeChange, 1429);
	}

	private void onNextClick() {
		JniLib1561601075.cV(this, 1430);
	}

	private void onBindClick() {
		JniLib1561601075.cV(this, 1431);
	}

	private void onCancelClick() {
		JniLib1561601075.cV(this, 1432);
	}

	private void onConfirmClick() {
		JniLib1561601075.cV(this, 1433);
	}
}
