/*
 * ButtonCountdownTimer.onTick posts this to the fragment's handler once under two seconds remain,
 * so the last tick's text is set when the handler runs it.
 */
package com.cw.platform.core.fragment;

/**
 * Writes the button's original text followed by "(1)" onto the countdown button, e.g. "Send"
 * becomes "Send(1)". It uses the button and text held by the countdown timer.
 */
class CountdownLastTickRunnable
        implements Runnable
{
    final ButtonCountdownTimer timer;

    CountdownLastTickRunnable(ButtonCountdownTimer timer)
    {
        this.timer = timer;
    }

    @Override
    public void run()
    {
        timer.button.setText(timer.originBtnText + "(1)");
    }
}
