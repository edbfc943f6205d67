package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import com.bangcle.andJni.JniLib1561601075;

/**
 * 解除绑定成功
 */
public class UnbindSuccessFragment extends BaseFragment implements View.OnClickListener {

    public static final String CLASS_NAME = "UnbindSuccessFragment";

    private static final int COUNTDOWN_SECONDS = 4;
    private static final int COUNTDOWN_INTERVAL = 1;
    private Button finishButton;

    private CountDownTimer countDownTimer3;
    
    private int remainingSeconds;

    static int access$2900(UnbindSuccessFragment fragment) {
        // Post-decrement returns the value before subtracting. With 4 left, this returns 4 and
        // leaves 3.
        return fragment.remainingSeconds--;
    }

    /**
     * Bridge to the private showCountText for classes in this package.
     */
    static void access$3000(UnbindSuccessFragment fragment, int seconds) {
        fragment.showCountText(seconds);
    }

    /**
     * Reads remainingSeconds without changing it, unlike access$2900.
     */
    static int access$3100(UnbindSuccessFragment fragment) {
        return fragment.remainingSeconds;
    }

    /**
     * Gives package classes the current timer. It is null until a timer is assigned.
     */
    static CountDownTimer access$3200(UnbindSuccessFragment fragment) {
        return fragment.countDownTimer3;
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 1910);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        JniLib1561601075.cV(this, rootView, savedInstanceState, 1909);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1911);
    }
    
    @Override
    protected void initData(Bundle args) {
        JniLib1561601075.cV(this, args, 1908);
    }

    private void showCountText(int seconds) {
        JniLib1561601075.cV(this, seconds, 1915);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 1913);
    }

    /**
     * Package-private because UnbindCountdownTimer.onFinish calls it when the timer runs out.
     */
    final void onCountdownFinish() {
        JniLib1561601075.cV(this, 1916);
    }

    @Override
    public void onClick(View view) {
        JniLib1561601075.cV(this, view, 1914);
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1912);
    }

}
