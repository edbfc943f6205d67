package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.support.CountdownTimer;

/**
 * 解绑引导
 *
 */
public class UnBindFragment extends BaseFragment implements TextWatcher, View.OnClickListener, CountdownTimer.Callback {
	
	public static final String CLASS_NAME = "UnBindFragment";
	/**
	 * These keys are private, unlike the public keys of the same names in ResetPswFragment.
	 */
	private static final String PHONE_KEY = "phone";
	private static final String CODE_KEY = "code";
	private ImageView closeButton;
	private TextView titleView;
	private TextView tipView;
	private TextView hintView;
	private Button getCodeButton;
	private TextView countText;
	private EditText codeInput;
	private Button submitButton;
	private String phone;

	/**
	 * Static bridges that let package classes start or stop the countdown and reach the private
	 * code button.
	 */
	static void access$2900(UnBindFragment fragment) {
		fragment.startCountdown();
	}

	static void access$3000(UnBindFragment fragment) {
		fragment.stopCountdown();
	}

	static Button access$3100(UnBindFragment fragment) {
		return fragment.getCodeButton;
	}

	private void startCountdown() {
		// Runs a 60-second countdown on the shared CountdownTimer singleton, with this fragment as
		// its callback.
		CountdownTimer.getInstance().start(60, this);
	}

	private void bindCountdown() {
		// Re-registers this fragment as the timer callback without starting a new countdown.
		CountdownTimer.getInstance().setCallback(this);
	}

	private void stopCountdown() {
		// Stops the singleton itself, so every holder of CountdownTimer sees it stopped.
		CountdownTimer.getInstance().stop();
	}
	
	@Override
	protected String getLayoutName() {
		return (String) JniLib1561601075.cL(this, 1891);
	}
	
	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		JniLib1561601075.cV(this, rootView, savedInstanceState, 1890);
	}
	
	@Override
	protected void onViewReady(Bundle savedInstanceState) {
		JniLib1561601075.cV(this, savedInstanceState, 1893);
	}
	
	@Override
	protected void initData(Bundle args) {
		JniLib1561601075.cV(this, args, 1889);
	}
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 1900);
    }
	
	@Override
	public void onBackPressed() {
		JniLib1561601075.cV(this, 1895);
	}
	
	private void initListeners() {
		JniLib1561601075.cV(this, 1902);
	}
	
	@Override
	public void beforeTextChanged(CharSequence cs, int start, int end, int count) {
		JniLib1561601075.cV(this, cs, start, end, count, 1892);
	}

	@Override
	public void onTextChanged(CharSequence cs, int start, int end, int count) {
		JniLib1561601075.cV(this, cs, start, end, count, 1901);
	}

	@Override
	public void afterTextChanged(Editable e) {
	}

	@Override
	public void onClick(View view) {
		JniLib1561601075.cV(this, view, 1897);
	}
	
	@Override
	public String getFragmentTag() {
		return (String) JniLib1561601075.cL(this, 1894);
	}
	
	@Override
	public void onTick2(int leftSeconds) {
		JniLib1561601075.cV(this, leftSeconds, 1896);
	}

	@Override
	public void onPrepare() {
		JniLib1561601075.cV(this, 1899);
	}

	@Override
	public void onFinish() {
		JniLib1561601075.cV(this, 1898);
	}

	private void close() {
		JniLib1561601075.cV(this, 1905);
	}
	
	private void requestCode() {
		JniLib1561601075.cV(this, 1903);
	}
	
	private void submitUnbind() {
		JniLib1561601075.cV(this, 1904);
	}
	
	private boolean validateInput(boolean showToast) {
		return JniLib1561601075.cZ(this, showToast, 1906);
	}
	
}
