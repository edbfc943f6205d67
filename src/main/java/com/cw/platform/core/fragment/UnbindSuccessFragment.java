/*
 * Confirms a finished unbind and closes itself. initData sets the remaining seconds to 4, and
 * onViewReady shows that number on the finish button and starts a 4000 ms UnbindCountdownTimer
 * that ticks every 1000 ms. Each tick rewrites the button text. The timer's end, the button and
 * back all go through onCountdownFinish, which cancels the timer and finishes the activity.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

/**
 * 解除绑定成功
 */
public class UnbindSuccessFragment extends BaseFragment implements View.OnClickListener {

    public static final String CLASS_NAME = "UnbindSuccessFragment";

    /**
     * Both values are in seconds; onViewReady multiplies them by 1000L to get the milliseconds the
     * timer takes.
     */
    private static final int COUNTDOWN_SECONDS = 4;
    private static final int COUNTDOWN_INTERVAL = 1;
    private Button finishButton;

    private CountDownTimer closeTimer;
    
    private int remainingSeconds;

    /**
     * Post-decrement: from 3 it returns 3 and leaves 2.
     */
    static int decrementRemainingSeconds(UnbindSuccessFragment fragment) {
        return fragment.remainingSeconds--;
    }

    static void showCountText(UnbindSuccessFragment fragment, int seconds) {
        fragment.showCountText(seconds);
    }

    /**
     * Reads remainingSeconds without changing it, unlike decrementRemainingSeconds.
     */
    static int getRemainingSeconds(UnbindSuccessFragment fragment) {
        return fragment.remainingSeconds;
    }

    /**
     * Static read access for package classes; nothing here calls it.
     */
    static CountDownTimer getCloseTimer(UnbindSuccessFragment fragment) {
        return fragment.closeTimer;
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_unbind_success";
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        finishButton = findViewInRoot(rootView, "cw_unbind_success_btn");
        finishButton.setOnClickListener(this);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The page closes by itself when the countdown runs out.
        showCountText(remainingSeconds);
        closeTimer = new UnbindCountdownTimer(this, COUNTDOWN_SECONDS * 1000L, COUNTDOWN_INTERVAL * 1000L);
        closeTimer.start();
    }
    
    @Override
    protected void initData(Bundle args) {
        // Set again each time initData runs, so a recreated page starts the full count over.
        remainingSeconds = COUNTDOWN_SECONDS;
    }

    private void showCountText(int seconds) {
        finishButton.setText(getFormattedString("cw_unbind_success_btn_text", seconds));
    }

    @Override
    public void onBackPressed() {
        onCountdownFinish();
    }

    /**
     * Cancelling keeps a later onFinish from calling finishActivity a second time. closeTimer is
     * null if the view never became ready.
     */
    final void onCountdownFinish() {
        if (closeTimer != null) {
            closeTimer.cancel();
        }
        finishActivity();
    }

    @Override
    public void onClick(View view) {
        // Any click on the finish button closes the page at once, without waiting for the count.
        if (view == finishButton) {
            onCountdownFinish();
        }
    }

    @Override
    public String getFragmentTag() {
        return CLASS_NAME;
    }

}
