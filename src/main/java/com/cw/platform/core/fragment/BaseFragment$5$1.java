package com.cw.platform.core.fragment;

/**
 * Writes the button's original text followed by "(1)" onto the countdown button, e.g. "Send"
 * becomes "Send(1)". It uses the button and text held by the countdown timer.
 */
class BaseFragment$5$1
        implements Runnable
{
    final BaseFragment$5 timer;

    BaseFragment$5$1(BaseFragment$5 timer)
    {
        this.timer = timer;
    }

    @Override
    public void run()
    {
        timer.val$button.setText(timer.val$originBtnText + "(1)");
    }
}
