package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;

// Method bodies are dispatched to native code by index.
public class PayFinishActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are the possible values of viewType. Each constant must stay distinct from the others.
     */
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_FAILURE = 1;
    public static final int TYPE_PENDING = 2;
    /**
     * These key strings pair with the Bundles passed to initState and onSaveInstanceState.
     * Renaming a key stops it matching values stored under the old string.
     */
    private static final String KEY_VIEW_TYPE = "view_type";
    private static final String KEY_AMOUNT = "amount";
    private static final String KEY_BALANCE = "balance";
    private Button confirmButton;
    private Button retryButton;
    private ImageView statusIcon;
    private TextView titleView;
    private LinearLayout amountLayout;
    private ImageView iconView;
    private LinearLayout balanceLayout;
    private TextView amountView;
    private TextView balanceView;
    private TextView orderNoView;
    private TextView payTimeView;
    private int viewType;
    private String message;
    private String amount;
    private String balance;
    private String orderNo;
    private String payTime;

    /**
     * Only the flag and the context are forwarded. No amount or balance travels with this variant.
     */
    public static void startWithFlag(Context context, boolean b) {
        JniLib1561601075.cV(context, b, 647);
    }

    /**
     * Amount and balance stay strings on the Java side and are forwarded unparsed with index 649.
     */
    public static void startWithAmount(Context context, String amount, String balance) {
        JniLib1561601075.cV(context, amount, balance, 649);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All of onCreate runs in native code under index 641, including any call to the
        // superclass.
        JniLib1561601075.cV(this, savedInstanceState, 641);
    }

    private void initState(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 643);
    }

    private void initView() {
        JniLib1561601075.cV(this, 644);
    }

    private void setupToolbar() {
        JniLib1561601075.cV(this, 646);
    }

    private void initListeners() {
        JniLib1561601075.cV(this, 645);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 640);
    }

    private void exit() {
        JniLib1561601075.cV(this, 648);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 642);
    }
}
