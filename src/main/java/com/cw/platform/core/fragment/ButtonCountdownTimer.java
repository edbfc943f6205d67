/*
 * Runs a button countdown for a BaseFragment. While it runs, fragment.handler is used for the last
 * tick; when it ends, the fragment's countingDown flag is cleared.
 */
package com.cw.platform.core.fragment;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * The countdown built by BaseFragment.startCountDown. It lasts countdownSeconds and ticks once a
 * second, writing the seconds left after the button's original text; at the end the text comes
 * back and the button is styled as enabled again.
 */
class ButtonCountdownTimer extends CountDownTimer {
    final BaseFragment fragment;
    final Button button;
    final String originBtnText;

    ButtonCountdownTimer(BaseFragment fragment, Button button, String originBtnText) {
        // Both values are in milliseconds. With countdownSeconds at 60, the timer runs for 60000
        // ms with a tick every 1000 ms.
        super(BaseFragment.countdownSeconds * 1000, 1000);
        this.fragment = fragment;
        this.button = button;
        this.originBtnText = originBtnText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates. For example, 59800 ms left gives 59, shown as "Send(59)".
        // Anything under 2000 ms takes the else branch, so even 400 ms left shows (1), never (0).
        long seconds = millisUntilFinished / 1000;
        if (seconds > 1) {
            button.setText(originBtnText + "(" + seconds + ")");
        } else {
            // The last second is written by CountdownLastTickRunnable.
            fragment.handler.post(new CountdownLastTickRunnable(this));
        }
    }

    @Override
    public void onFinish() {
        fragment.countingDown = false;
        button.setText(originBtnText);
        fragment.setButtonEnabled(button, true);
    }
}
