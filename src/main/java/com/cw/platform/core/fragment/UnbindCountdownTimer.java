/*
 * Android CountDownTimer for UnbindSuccessFragment. Each tick shows the fragment's remaining
 * seconds and then lowers them by one; the end closes the page through onCountdownFinish.
 */
package com.cw.platform.core.fragment;

import android.os.CountDownTimer;

class UnbindCountdownTimer extends CountDownTimer {

	final UnbindSuccessFragment fragment;
	
	UnbindCountdownTimer(UnbindSuccessFragment fragment, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = fragment;
	}
	
	@Override
	public void onFinish() {
		fragment.onCountdownFinish();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The decrement returns the old value. For example, with 4 left this tick shows 4 and
		// leaves 3.
		UnbindSuccessFragment.showCountText(fragment, UnbindSuccessFragment.decrementRemainingSeconds(fragment));
	}

}
