package com.cw.platform.core.fragment;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * The countdown built by BaseFragment.startCountDown. It lasts countdownSeconds and ticks once a
 * second, writing the seconds left after the button's original text; at the end the text comes
 * back and the button is styled as enabled again.
 */
class ButtonCountdownTimer extends CountDownTimer {
    final BaseFragment this$0;
    final Button val$button;
    final String val$originBtnText;

    ButtonCountdownTimer(BaseFragment fragment, Button button, String originBtnText) {
        super(BaseFragment.countdownSeconds * 1000, 1000);
        this.this$0 = fragment;
        this.val$button = button;
        this.val$originBtnText = originBtnText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        if (seconds > 1) {
            val$button.setText(val$originBtnText + "(" + seconds + ")");
        } else {
            // The last second is written by CountdownLastTickRunnable.
            this$0.handler.post(new CountdownLastTickRunnable(this));
        }
    }

    @Override
    public void onFinish() {
        this$0.countingDown = false;
        val$button.setText(val$originBtnText);
        this$0.setButtonEnabled(val$button, true);
    }
}
