/*
 * When run, writes the button's original text followed by "(1)", the same form BaseActivity's
 * countdown ticks use.
 */
package com.cw.platform.core.activity;

import android.widget.Button;

class CountdownFirstTickRunnable implements Runnable {
    final Button button;
    final String originBtnText;

    CountdownFirstTickRunnable(Button button, String originBtnText) {
        this.button = button;
        this.originBtnText = originBtnText;
    }

    @Override
    public void run() {
        this.button.setText(this.originBtnText + "(1)");
    }
}
